/*
 * Makes the protected completion methods of AbstractResolvableFuture public, so that code outside
 * the future can complete it.
 */
package futures

import androidx.concurrent.futures.AbstractResolvableFuture

/** A future completed from outside (ResolvableFuture). */
class ResolvableResult : AbstractResolvableFuture<Any?>() {
    /**
     * Returns false when the future has already completed.
     */
    public override fun set(value: Any?): Boolean = super.set(value)

    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)
}
