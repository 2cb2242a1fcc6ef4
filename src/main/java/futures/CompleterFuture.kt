/*
 * A ListenableFuture whose state lives in a ResolvableResult that a FutureCompleter sets. Every
 * query and listener registration goes straight to that delegate. The completer is only told about
 * cancellation when it starts here.
 */
package futures

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** The future a [FutureCompleter] completes; cancelling it tells the completer's cancellation listeners. */
class CompleterFuture(private val completer: FutureCompleter) : ListenableFuture<Any?> {
    /**
     * The completer writes the value, the exception or the cancellation into this delegate.
     */
    @JvmField val delegate = ResolvableResult()

    /**
     * The completer hears about it only when this call actually cancelled the delegate, so
     * cancelling an already finished future triggers nothing more.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean =
        delegate.cancel(mayInterruptIfRunning).also { if (it) completer.onFutureCancelled() }

    override fun isCancelled(): Boolean = delegate.isCancelled
    override fun isDone(): Boolean = delegate.isDone
    override fun get(): Any? = delegate.get()
    override fun get(timeout: Long, unit: TimeUnit): Any? = delegate.get(timeout, unit)
    override fun addListener(listener: Runnable, executor: Executor) = delegate.addListener(listener, executor)
}
