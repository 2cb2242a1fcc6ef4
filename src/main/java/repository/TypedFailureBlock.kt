package repository

import entity.RequestInfo
import failure.RequestFailure
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.Semaphore
import kotlin.coroutines.Continuation

/** Records a request's typed failure with its [owner], then lets the next request go. */
class TypedFailureBlock(
    private val request: RequestInfo,
    private val failure: RequestFailure,
    private val owner: RequestOwner,
    private val semaphore: Semaphore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            owner.failed(request, failure)
        } finally {
            semaphore.release()
        }
    }
}
