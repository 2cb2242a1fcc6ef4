package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

object CoroutineJob {
    /** Finds a coroutine's Job in its context. */
    @JvmField val Key: CoroutineContext.Key<Job> = Job
}

/** The job of the coroutine that started a call. */
typealias ParentJob = Job
