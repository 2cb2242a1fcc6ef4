package app.handlers

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands values on to [collector] only from the coroutine that collects: an emission whose context
 * differs from [collectContext] (another dispatcher, another job) fails, as kotlinx's SafeCollector
 * checks a `flow {}` builder.
 */
class SafeCollector(private val collector: FlowCollector<Any?>, val collectContext: CoroutineContext) : FlowCollector<Any?> {
    private val collectContextSize = collectContext.fold(0) { count, _ -> count + 1 }

    override suspend fun emit(value: Any?) {
        val context = currentCoroutineContext()
        val result = context.fold(0) { count, element -> ActionDispatcher(0, this).invoke(count, element) as Int }
        check(result == collectContextSize) {
            "Flow invariant is violated:\n\t\tFlow was collected in $collectContext,\n\t\temission happened in $context.\n\t\t" +
                "Please refer to 'flow' documentation or use 'flowOn' instead"
        }
        collector.emit(value)
    }
}
