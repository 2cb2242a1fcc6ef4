/*
 * Lazily creates objects for the full-screen fragment, chosen by kind. Kind 0 builds a ReplayMap
 * flow around a RaceReplayMapper. Any other kind builds the passings list adapter from the
 * fragment's view lifecycle, the participant id, and the current replay style and items.
 */
package replay.fullscreen.internal

import app.event3.RaceReplayMapper
import app.ranking.ReplayUiStateHolder
import replay.ReplayMap as ReplayFlow
import functions.FinishCallback
import kotlin.collections.LinkedHashMap
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import passings.ReplayPassingAdapter

class ReplayPassingsFactory(
    val fragment: RaceReplayFullScreenFragment,
    val kind: Int,
    ) : FinishCallback {
    override fun invoke(): Any {
        val b1 = fragment
    when (kind) {
        0 -> {
            val mapper = RaceReplayMapper(15)
            return ReplayFlow(b1, true, mapper)
        }
        else -> {
            val viewLifecycleOwner = b1.viewLifecycleOwner
            val n = b1.replayViewModel
            val i1 = b1.eventViewModel
            // The event view model's value must be a ReplayUiStateHolder; style and items are read
            // once at creation.
            val b2 = (i1.value as ReplayUiStateHolder).replayConfig.styleId
            val d = (i1.value as ReplayUiStateHolder).replayConfig.itemsById as LinkedHashMap<*, *>
            val n1 = b1.replayViewModel
            // A function reference is passed so the adapter can compute each row's distance and
            // time through the view model later.
            val f1 = n1::calculateTraveledDistanceAndTime
            val k = n.participantId
            return ReplayPassingAdapter(viewLifecycleOwner, k, b2, d, f1)
        }
    }
}
}
