package androidx.camera.core

import java.util.concurrent.atomic.AtomicReference

/**
 * ImageCapture's flash-mode lock (R8 name y): [n] holds the flash mode locked for a capture, [B]
 * reads the current mode and [F] hands it to the camera control again.
 */
class y_2(private val capture: ImageCapture) {
    @JvmField
    val n = AtomicReference<Int?>()

    fun B(): Int = capture.flashMode

    fun F() {
        capture.flashMode = capture.flashMode
    }
}
