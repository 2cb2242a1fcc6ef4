package J

import androidx.camera.core.impl.Quirk

/** A camera device quirk that holds no data (looked up by class in the device's quirks). */
class n_2 : Quirk
