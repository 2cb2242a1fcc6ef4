package repository

import entity.RequestInfo
import failure.RequestFailure
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.Semaphore
import kotlin.coroutines.Continuation

/** Records a request's failure ([failure], or null for no known reason) with its [owner], then lets the next request go. */
open class TypedFailureBlock(
    private val request: RequestInfo,
    private val failure: RequestFailure?,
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
