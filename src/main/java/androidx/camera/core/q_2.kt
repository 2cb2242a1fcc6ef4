package androidx.camera.core

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/** The app's CameraX instance: the executor its initialization runs on and that initialization's future. */
class q_2(@JvmField val d: Executor) {
    @Volatile
    @JvmField
    var context: Context? = null

    @JvmField
    var j: ListenableFuture<Any?>? = null

    /** Starts the initialization once; later calls return the same future. */
    @Synchronized
    fun initialize(resolver: CallbackToFutureAdapter.Resolver<Any?>): ListenableFuture<Any?> =
        j ?: CallbackToFutureAdapter.getFuture(resolver).also { j = it }
}
