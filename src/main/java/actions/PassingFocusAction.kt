package actions

import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import passings.ReplayPassingAdapter

/** Turns the full-screen replay's pager (kind 1) to the page of participant [participantId]. */
class PassingFocusAction(
    val fragment: RaceReplayFullScreenFragment,
    val kind: Int,
    val participantId: Long,
) : Runnable {
    override fun run() {
        val adapter = fragment.adapter.value as ReplayPassingAdapter
        val page = adapter.currentList.indexOfFirst { it.participantId == participantId }
        if (page >= 0) fragment.binding.pager.setCurrentItem(page, true)
    }
}
