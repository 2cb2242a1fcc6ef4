/*
 * Runs on the GL renderer's thread, applies a dynamic range, and reports success or failure
 * through the completer.
 */
package renderertasks

import androidx.camera.core.DynamicRange
import concurrent.Completer
import opengl.GlRendererExecutor

/** Initializes the GL renderer of [executor] for [dynamicRange] and completes [completer]. */
class RendererTask(
    private val executor: GlRendererExecutor,
    private val dynamicRange: DynamicRange,
    private val completer: Completer,
    private val id: Int,
) : Runnable {
    /**
     * Success completes with null, since no value is produced.
     */
    override fun run() {
        try {
            executor.dynamicRange = dynamicRange
            completer.set(null)
        } catch (e: RuntimeException) {
            completer.setException(e)
        }
    }
}
