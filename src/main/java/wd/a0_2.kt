package wd

import kotlinx.coroutines.CompletableDeferred

/** A CompletableDeferred under its R8 name: [g] completes it with a failure. */
class a0_2(@JvmField val real: CompletableDeferred<Any?>) {
    fun g(cause: Throwable): Boolean = real.completeExceptionally(cause)
}
