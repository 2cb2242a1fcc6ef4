package P

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/** CameraX's Futures under its R8 name: c(value) = a future already holding [value]. */
object f {
    @JvmStatic
    fun c(value: Any?): ListenableFuture<Any?> = Futures.immediateFuture(value)
}
