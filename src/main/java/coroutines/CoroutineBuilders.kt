package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** kotlinx.coroutines builders in the form the decompiled calls use. */
object CoroutineBuilders {
    /**
     * `scope.launch(context, start, block)`; bit 1 of [defaults] stands for the default context and
     * bit 2 for the default start, as in Kotlin's default-arguments mask.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(
            if (defaults and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext,
            if (defaults and 2 != 0) CoroutineStart.DEFAULT else start ?: CoroutineStart.DEFAULT,
            block,
        )

    @JvmStatic
    fun ensureActive(scope: CoroutineScope) = scope.ensureActive()

    /** Runs [block] in [context] and returns its result. */
    @JvmStatic
    suspend fun <T> launchIn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /**
     * `delay(duration)` resumed through [continuation]: COROUTINE_SUSPENDED while it waits (a
     * zero duration may return Unit at once).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun delay(duration: Duration, continuation: Continuation<*>): Any? =
        (suspend { kotlinx.coroutines.delay(duration) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /** `scope.async(context, block)`; bit 1 of [defaults] stands for the default context. */
    @JvmStatic
    fun <T> async(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> T, defaults: Int): kotlinx.coroutines.Deferred<T> =
        scope.async(if (defaults and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext, block = block)

    /** Runs [block] in [context] and returns its result. */
    @JvmStatic
    suspend fun <T> runWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
