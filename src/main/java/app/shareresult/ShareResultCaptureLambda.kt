package app.shareresult

import app.event.ShareResultImageCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment

/**
 * The share page's answer to a share request (a suspend block of scope and request): captures the
 * card through [controller] and shares the image. [completion] is the compiled lambda's own
 * continuation, unused.
 */
class ShareResultCaptureLambda(
    private val controller: bb.b_2,
    private val fragment: ScreenSlideShareResultEventFragment,
    @Suppress("unused") private val completion: Continuation<*>?,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, request: Any?, continuation: Any?): Any? {
        val capture: suspend () -> Unit = {
            ShareResultImageCollector(controller, fragment).collect(scope as CoroutineScope, request as Boolean)
        }
        return capture.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
