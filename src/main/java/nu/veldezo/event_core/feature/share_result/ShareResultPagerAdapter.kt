package nu.veldezo.event_core.feature.share_result

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The share screen's pages: the result over the event (0), the result over the selfie (1). */
class ShareResultPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) ScreenSlideShareResultEventFragment() else ScreenSlideShareResultSelfieFragment()
}
