package pager

import androidx.viewpager2.widget.ViewPager2
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** A pager's page changes ([kind] 4: the live map's cards): the participant of the shown card becomes the selected one. */
class PageChangeCallback(val kind: Int, private val fragment: TrackingMapFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val item = fragment.pagerAdapter.currentList.getOrNull(position) ?: return
        fragment.trackingViewModel.selectParticipant(item.participant.id)
    }
}
