// Stand-in for an R8-merged class of this package that the code uses as the pre-API-28 camera capture session compat (the session with the executor over its handler).
package com.google.android.gms.internal.measurement

import android.hardware.camera2.CameraCaptureSession

class J1_2(@JvmField val a: CameraCaptureSession, @JvmField val b: Any?) {
    fun unwrap(): CameraCaptureSession = a
}
