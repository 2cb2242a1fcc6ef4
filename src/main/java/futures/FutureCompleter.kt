package futures

import java.util.concurrent.Executor

/**
 * Completes a [CompleterFuture] from a callback. Once the future is done, the completer lets go of
 * it; [cancellationFuture] finishes when the future is cancelled.
 */
class FutureCompleter {
    @JvmField var tag: Any? = null
    @JvmField var future: CompleterFuture? = null
    @JvmField var cancellationFuture: ResolvableResult? = null

    fun set(value: Any?): Boolean = (future?.delegate?.set(value) == true).also { if (it) release() }

    fun setException(throwable: Throwable): Boolean =
        (future?.delegate?.setException(throwable) == true).also { if (it) release() }

    fun setCancelled(): Boolean = (future?.delegate?.cancel(true) == true).also { if (it) release() }

    fun addCancellationListener(runnable: Runnable, executor: Executor) {
        cancellationFuture?.addListener(runnable, executor)
    }

    internal fun onFutureCancelled() {
        cancellationFuture?.set(null)
        release()
    }

    private fun release() {
        tag = null
        future = null
        cancellationFuture = null
    }
}
