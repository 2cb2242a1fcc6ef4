package J

import androidx.camera.core.impl.Quirk

/** A camera device quirk carrying one value [a]. */
class a_2(@JvmField val a: Any?) : Quirk
