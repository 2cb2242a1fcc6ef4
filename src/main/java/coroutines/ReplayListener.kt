package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** A coroutine scope whose context is also read by a call. */
interface ReplayListener : CoroutineScope {
    fun coroutineContext(): CoroutineContext = coroutineContext
}
