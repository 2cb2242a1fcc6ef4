package request

/** A request waiting to be sent once its precondition is met. */
class PendingRequest {
    /** Completed with the request's result, or exceptionally with its failure. */
    val deferred = kotlinx.coroutines.CompletableDeferred<Any?>()
}
