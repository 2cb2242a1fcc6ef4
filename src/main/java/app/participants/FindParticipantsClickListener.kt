/*
 * Dispatches clicks for FindParticipantsFragment by [kind]: 0 smoothly scrolls the participant
 * list back to its first item, 1 navigates up, and any other kind navigates to a fixed destination
 * through NavigationHelper.
 */
package app.participants

import android.view.View
import helpers.NavigationHelper
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import scrolling.PositionSmoothScroller

/* Click handlers of FindParticipantsFragment, selected by [kind]. */
class FindParticipantsClickListener(
    private val kind: Int, private val receiver: FindParticipantsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val context = receiver.requireContext()
                val scroller = PositionSmoothScroller(context, 1)
                scroller.targetPosition = 0
                // With no layout manager attached, the scroll is skipped instead of failing.
                val layoutManager = receiver.binding.listParticipants.layoutManager ?: return
                layoutManager.startSmoothScroll(scroller)
            }
            1 -> receiver.navController.navigateUp()
            else -> NavigationHelper.navigate(2131361898, receiver.navController)
        }
    }
}
