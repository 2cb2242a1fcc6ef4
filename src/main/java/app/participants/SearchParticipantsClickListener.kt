/*
 * Handles clicks for SearchParticipantsFragment by [kind]: 0 navigates up, and any other kind
 * smoothly scrolls the results list back to its first item.
 */
package app.participants

import android.view.View
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import scrolling.PositionSmoothScroller

/* Click handlers of SearchParticipantsFragment, selected by [kind]. */
class SearchParticipantsClickListener(
    private val kind: Int, private val receiver: SearchParticipantsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> receiver.navController.navigateUp()
            else -> {
                val context = receiver.requireContext()
                val scroller = PositionSmoothScroller(context, 1)
                scroller.targetPosition = 0
                // The safe call makes the scroll a no-op when no layout manager is attached.
                receiver.binding.recyclerView.layoutManager?.startSmoothScroll(scroller)
            }
        }
    }
}
