package H

import android.hardware.camera2.CameraCharacteristics

/** CameraCharacteristicsCompat under its R8 name: a(key) reads one characteristic. */
class r_2(@JvmField val characteristics: CameraCharacteristics) {
    fun <T> a(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
