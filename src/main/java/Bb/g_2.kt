package Bb

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * An exception handler for the context element [key]; kind 0 (a silent supervisor's handler)
 * drops the failures of child jobs.
 */
class g_2(key: CoroutineContext.Key<*>, val kind: Int) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
