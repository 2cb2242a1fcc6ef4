/*
 * Dispatches one-argument calls on the integer id to one of eleven behaviours, with arg1 as the
 * captured value that each case casts to the type it expects. Depending on the case, the call
 * passes the argument to a callback, ends a job, reports a failure, sets semantics, counts down a
 * latch, retries a typeface lookup, adds an overlay or compares answers. Cases 8, 9 and the
 * default return a value, and the other cases return Unit. If arg1 does not match the type its id
 * expects, the cast throws ClassCastException.
 */
package app.chat

import channel.ChannelHost
import dispose.DisposeAction
import entity.Answer
import failure.Failure
import font.TypefaceQuery
import font.TypefaceResolver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import log.EngineLog
import model.PurchasedItemCollectionFull
import model.SurveyFull
import popup.OverlayView
import semantics.SemanticsScope
import semantics.SemanticsSetters
import ui.ImageDescriptor
import viewmodel.ChannelViewModel
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Lambda

class CallbackLambda(val id: Int, val arg1: Any) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                // Both p1 and arg1 are cast without a check, and whatever the callback returns is
                // dropped in favour of Unit.
                val purchasedItemCollectionFull = p1 as PurchasedItemCollectionFull
                (arg1 as (PurchasedItemCollectionFull) -> Any?).invoke(purchasedItemCollectionFull)
                return Unit
            }
            1 -> {
                val surveyFull = p1 as SurveyFull
                (arg1 as (SurveyFull) -> Any?).invoke(surveyFull)
                return Unit
            }
            2 -> {
                // A null p1 completes the job normally, and any other Throwable cancels it.
                val e = p1 as Throwable?
                val job = arg1 as CompletableJob
                if (e != null) {
                    EngineLog.logger.trace("Cancelling request because engine Job failed with error: $e")
                    // Passing e as the cause keeps the original error reachable from the job's
                    // cancellation.
                    job.cancel(CancellationException("Engine failed", e))
                } else {
                    EngineLog.logger.trace("Cancelling request because engine Job completed")
                    job.complete()
                }
                return Unit
            }
            3 -> {
                (arg1 as Job).cancel(null)
                return Unit
            }
            4 -> {
                val failure = p1 as Failure
                (arg1 as ChannelHost).handleFailure.invoke(failure)
                return Unit
            }
            5 -> {
                val failure = p1 as Failure
                (arg1 as ChannelViewModel).failures.post(failure)
                return Unit
            }
            6 -> {
                val receiver = p1 as SemanticsScope
                SemanticsSetters.setDescription(receiver, (arg1 as ImageDescriptor).description)
                SemanticsSetters.setRole(receiver, 5)
                return Unit
            }
            7 -> {
                (arg1 as CountDownLatch).countDown()
                return Unit
            }
            8 -> {
                // Resolve the same request without a font family
                val query = p1 as TypefaceQuery
                val plainQuery = TypefaceQuery(null, query.weight, query.style, query.synthesis, query.cacheKey)
                // The resolver's result is unwrapped through value and handed back as this call's
                // result.
                return (arg1 as TypefaceResolver).resolve(plainQuery).value
            }
            9 -> {
                val overlay = arg1 as OverlayView
                val lp = overlay.windowParams

                // p1 is ignored, and the overlay is added with its own window parameters before a
                // DisposeAction built on the same overlay is returned.
                overlay.windowManager.addView(overlay, lp)
                return DisposeAction(8, overlay)
            }
            else -> {
                val answer = p1 as Answer
                // Returns true only when both answers share a questionId, so this case acts as a
                // predicate against arg1.
                return answer.questionId == (arg1 as Answer).questionId
            }
        }
    }
}
