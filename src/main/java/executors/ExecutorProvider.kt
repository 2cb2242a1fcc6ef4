/*
 * Hands out CameraX's direct executor, which runs each task at once on the calling thread.
 */
package executors

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import java.util.concurrent.Executor

object ExecutorProvider {
    @JvmStatic
    fun direct(): Executor = CameraXExecutors.directExecutor()
}
