package wd

import kotlinx.coroutines.Job

/** A Job under its R8 name: [l] cancels it with [cause]. */
class c0_2(@JvmField val real: Job) {
    fun l(cause: Throwable) = real.cancel(kotlinx.coroutines.CancellationException(cause.message, cause))
}
