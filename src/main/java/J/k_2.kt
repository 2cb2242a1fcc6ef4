package J

import O3.f
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks

/** CameraX's DeviceQuirks under its R8 name: a = the quirks of this device. */
object k_2 {
    @JvmField val a: f = f(DeviceQuirks.getAll())
}
