package repository

import entity.RequestInfo
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.Semaphore
import kotlin.coroutines.Continuation

/** Records that a request failed for no known reason, then lets the next request go. */
class FailureBlock(
    private val request: RequestInfo,
    private val owner: RequestOwner,
    private val semaphore: Semaphore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            owner.failed(request, null)
        } finally {
            semaphore.release()
        }
    }
}
