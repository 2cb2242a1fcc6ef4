package H

import android.hardware.camera2.CameraCaptureSession

/** Camera2 capture-session compat from API 28: the session and the executor its callbacks run on (null: the session's own). */
class p_2(@JvmField val a: CameraCaptureSession, @JvmField val b: Any?)
