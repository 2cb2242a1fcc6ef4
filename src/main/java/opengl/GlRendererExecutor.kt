package opengl

import androidx.camera.core.DynamicRange
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/** The GL thread of a surface processor; its renderer's dynamic range is set when it initializes. */
class GlRendererExecutor(private val glExecutor: Executor) {
    @Volatile
    @JvmField
    var dynamicRange: DynamicRange? = null

    /** Runs [task] on the GL thread, or [onFailure] when the thread takes no more work. */
    fun execute(task: Runnable, onFailure: Runnable) {
        try {
            glExecutor.execute(task)
        } catch (e: RejectedExecutionException) {
            onFailure.run()
        }
    }
}
