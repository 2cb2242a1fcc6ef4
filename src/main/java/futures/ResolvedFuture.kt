/*
 * Holds one shared future that is already completed with null, for callers that need a finished
 * result.
 */
package futures

import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture

object ResolvedFuture {
    @JvmField
    val nullFuture: ListenableFuture<Any?> = Futures.immediateFuture(null)
}
