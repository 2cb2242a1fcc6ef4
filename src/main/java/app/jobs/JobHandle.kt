package app.jobs

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

/** A handle on a running job; release cancels it, with [cause] as the reason when given. */
class JobHandle(val job: Job) {
    fun release(cause: CancellationException?) {
        job.cancel(cause)
    }
}
