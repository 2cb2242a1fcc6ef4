package callbacks

import androidx.viewpager2.widget.ViewPager2
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import passings.ReplayPassingAdapter

/** The full-screen replay's passings pager (kind 6): the participant of the page swiped to becomes the selected one. */
class ReplayPageCallback(
    val kind: Int,
    val fragment: RaceReplayFullScreenFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val adapter = fragment.adapter.value as ReplayPassingAdapter
        val id = adapter.currentList.getOrNull(position)?.participantId ?: return
        // The page of the participant already selected (e.g. by a tap on its marker) selects nothing anew.
        if (fragment.replayViewModel.selectedPassingLiveData.value != id) fragment.replayViewModel.setSelectedParticipant(id)
    }
}
