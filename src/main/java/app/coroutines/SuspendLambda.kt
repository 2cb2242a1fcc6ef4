package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the hand-written coroutine state machines: [invokeSuspend] runs the next step, given
 * Unit on the first call or the (boxed) result it was resumed with; when a step finishes without
 * suspending, its outcome goes on to [completion].
 */
abstract class SuspendLambda(val arity: Int, val completion: Continuation<*>?) : Continuation<Any?> {

    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<*>

    abstract fun invokeSuspend(result: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result).also { if (it === COROUTINE_SUSPENDED) return }
                .let { Result.success(it) }
        } catch (e: Throwable) {
            Result.failure(e)
        }
        (completion as Continuation<Any?>?)?.resumeWith(outcome)
    }
}
