/*
 * Emits one value to a flow collector as a two-argument suspend function. invoke builds a fresh
 * copy holding the value and runs it. At label 0 it calls emit and either finishes or suspends; on
 * resume, label 1 only rethrows a failure, and any other label is an error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.handlers

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend lambda that emits its argument to [flow].
 */
class FlowCollectSuspendLambda(
    @JvmField val flow: FlowCollector<Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * 0 means emit has not been called yet; 1 means emit has been started.
     */
    @JvmField
    var label = 0

    /**
     * The value to emit, set by create on the new copy.
     */
    @JvmField
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = FlowCollectSuspendLambda(flow, completion as Continuation<Any?>)
        lambda.value = value
        return lambda as Continuation<Unit>
    }

    /**
     * Each call runs on a new copy, so separate invocations never share label or value.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as FlowCollectSuspendLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val emitted = value
                // The label advances before the call so a resume takes the label 1 path.
                label = 1
                // Calls the suspending emit with this lambda as its continuation.
                val emit = flow::emit as (Any?, Continuation<Unit>) -> Any?
                if (emit(emitted, this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
