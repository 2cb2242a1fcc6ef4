package app.ui

import android.view.View
import scrolling.PositionSmoothScroller as DividerItemDecoration
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import androidx.recyclerview.widget.RecyclerView.SmoothScroller as RecyclerDecoration
import app.ui3.ViewUtils
import androidx.navigation.fragment.findNavController

/**
 * kind 0 goes back and hides the keyboard using the back button's token. Any other kind scrolls the list back to the top
 * smoothly.
 */
class SearchEventsClickListener(
    private val fragment: SearchEventsFragment,
    private val kind : Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {

            0 -> {
                fragment.findNavController().navigateUp()
                val windowToken = fragment.binding8.backButton.windowToken
                ViewUtils.hideKeyboard(fragment, windowToken)
            }

            else -> {
                // A new scroller is built on every click.
                val itemDecorator: RecyclerDecoration = DividerItemDecoration(
                    fragment.requireContext(), 1
                )

                itemDecorator.targetPosition = 0

                // If there is no layout manager, nothing happens.
                fragment.binding8.recyclerView.layoutManager?.startSmoothScroll(itemDecorator)
            }

        }
    }
}
