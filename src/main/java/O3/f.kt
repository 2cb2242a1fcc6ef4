package O3

import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.Quirks

/** CameraX Quirks under its R8 name: e(class) = the quirk of that class, or null. */
class f(private val quirks: Quirks) {
    @Suppress("UNCHECKED_CAST")
    fun e(type: Class<*>): Quirk? = quirks.get(type as Class<Quirk>)
}
