package call

import kotlinx.coroutines.CoroutineName

object CallContexts {
    /** The name of a Ktor call's coroutine. */
    @JvmField val CALL_COROUTINE = CoroutineName("call-context")
}
