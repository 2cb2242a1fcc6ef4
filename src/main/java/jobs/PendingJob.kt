package jobs

/** A job that completes once; complete runs its completion. */
class PendingJob(private val onComplete: () -> Unit) {
    fun complete() = onComplete()
}
