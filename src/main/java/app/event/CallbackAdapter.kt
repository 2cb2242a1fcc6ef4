/*
 * Lets one class stand in for three different lambdas and for an OkHttp callback, with `mode`
 * choosing how `target`, `callback` and the invoked argument are cast. The casts happen only when
 * the handler runs, so in modes 0 and 1 a wrong pairing of mode and argument types shows up as a
 * ClassCastException at that moment. In the callback role, `callback` must hold the coroutine
 * continuation waiting on the call, and OkHttp reports each enqueued call through either onFailure
 * or onResponse.
 */
package app.event

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.declaration.Declaration
import app.resolve.ConflictReporter
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// Shared handler: mode 0 constrains a reference between the top of `target` and the
// bottom of `callback`, mode 1 reports a pair of declarations, any other mode cancels
// the call in `target`. As an OkHttp callback it resumes the continuation in `callback`.
class CallbackAdapter(
    private val target: Any,
    private val mode: Int,
    private val callback: Any?
) : Callback, (Any?) -> Unit {

    override fun onFailure(call: Call, e: IOException) {
        // A failure on a call that has already been cancelled leaves the continuation unresumed;
        // otherwise the IOException is thrown at the suspension point.
        if (!call.isCanceled()) {
            @Suppress("UNCHECKED_CAST")
            val continuation: Continuation<Response> = callback as Continuation<Response>
            continuation.resumeWithException(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        @Suppress("UNCHECKED_CAST")
        val continuation: Continuation<Response> = callback as Continuation<Response>
        // The Response becomes the value returned by the suspended call.
        continuation.resume(response)
    }

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val constraintScope = value as ConstrainScope
                constraintScope.centerHorizontallyTo(constraintScope.parent)
                val upper = target as ConstrainedLayoutReference
                val lower = callback as ConstrainedLayoutReference
                // Top and bottom are tied to two different references, so once the height fills
                // constraints below, the node stretches from the top of `target` down to the
                // bottom of `callback`.
                constraintScope.top.linkTo(upper.top, 0.dp)
                constraintScope.bottom.linkTo(lower.bottom, 0.dp)
                constraintScope.resetDimensions()
                constraintScope.height = Dimension.fillToConstraints
                constraintScope.horizontalBias = 0.2f
            }
            1 -> {
                val second = value as Declaration
                val reporter = target as ConflictReporter
                val first = callback as Declaration
                // The declaration held at construction is reported first and the invoked argument
                // second.
                reporter.report(first, second)
            }
            else -> {
                // Any Throwable here, including a failed cast of `target`, ends the handler
                // silently.
                try {
                    val call = target as Call
                    call.cancel()
                } catch (e: Throwable) {
                    return
                }
            }
        }
    }
}
