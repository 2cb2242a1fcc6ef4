package repository

import entity.RequestInfo
import java.util.concurrent.Semaphore
import kotlin.coroutines.Continuation

/** Records that a request failed for no known reason, then lets the next request go. */
class FailureBlock(
    request: RequestInfo,
    owner: RequestOwner,
    semaphore: Semaphore,
    completion: Continuation<*>?,
) : TypedFailureBlock(request, null, owner, semaphore, completion)
