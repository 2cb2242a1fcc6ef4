package lifecyclestate

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

/**
 * collectAsStateWithLifecycle's producer, as a suspend function of the state (a Function2 taking
 * the continuation): while [lifecycle] is at least [minActiveState], each value of [flow] goes
 * into the state; collection stops below it and starts again when it comes back.
 */
class LifecycleCollector(
    private val lifecycle: Lifecycle?,
    private val minActiveState: Lifecycle.State?,
    private val flow: Flow<Any?>?,
    completion: Any?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?, continuation: Any?): Any? {
        val collect: suspend MutableState<Any?>.() -> Unit = {
            lifecycle!!.repeatOnLifecycle(minActiveState!!) { flow!!.collect { value = it } }
        }
        return collect.startCoroutineUninterceptedOrReturn(state as MutableState<Any?>, continuation as Continuation<Unit>)
    }
}
