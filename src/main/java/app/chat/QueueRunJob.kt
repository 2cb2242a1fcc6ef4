/*
 * Wraps a queue run as a suspend scope lambda; onDone follows only after runQueue returns.
 */
package app.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs the queue of [service], then calls [onDone]. */
class QueueRunJob(
    private val service: QueueService,
    private val onDone: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * If runQueue throws, onDone is not called.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        service.runQueue()
        onDone()
    }
}
