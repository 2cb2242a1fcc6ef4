package xd

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** The main-thread dispatcher: [b0] whether a block must be posted, [z] posts it. */
class d_2(private val dispatcher: CoroutineDispatcher) {
    fun b0(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)
    fun z(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
