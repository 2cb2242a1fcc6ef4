package call

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/** Cancels the call's [callJob] when the caller's job fails or is cancelled ([kind] 0). */
class CancelOnParentCompletion(private val callJob: Job, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) callJob.cancel(CancellationException(cause.message))
    }
}
