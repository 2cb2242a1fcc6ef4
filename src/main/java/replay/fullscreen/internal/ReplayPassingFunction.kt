/*
 * Adapts two calls to a two-argument function, chosen by kind. Kind 0 runs the view model's
 * suspend distance-and-time calculation for one passing; any other kind forwards a request and
 * callback to Processor.process on the receiver.
 */
package replay.fullscreen.internal

import app.replay.ReplayViewModel
import callbacks.ResultCallback
import functions.TwoArgFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import nu.veldezo.event_core.data.model.ReplayPassing
import processing.Processor
import requests.Request

class ReplayPassingFunction(
    val kind: Int,
    val receiver: Any,
    ) : TwoArgFunction {
    override fun invoke(o: Any?, o1: Any?): Any {
        when (kind) {
        0 -> {
            val passing = o as ReplayPassing
            val d = o1 as Continuation<*>
            // The continuation from the caller is passed straight in, so the result is either the
            // computed value or the coroutine-suspended marker when the calculation suspends.
            return (receiver as ReplayViewModel)::calculateTraveledDistanceAndTime.startCoroutineUninterceptedOrReturn(passing, d as Continuation<Any?>)!!
        }
        else -> {
            val request = o as Request
            val callback = o1 as ResultCallback
            return Processor.process(receiver as Processor, request, callback)
        }
    }
}
}
