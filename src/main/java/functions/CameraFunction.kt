/*
 * One step in a camera future chain: it ignores its input and continues with cameraX's future j.
 */
package functions

import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.q_2
import com.google.common.util.concurrent.ListenableFuture

/** Continues a camera future with the initialization of [cameraX]. */
class CameraFunction(private val id: Int, private val cameraX: q_2) : AsyncFunction<Any?, Any?> {
    /**
     * When j is null, the chain carries on at once with an already completed null result.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> = cameraX.j ?: Futures.immediateFuture(null)
}
