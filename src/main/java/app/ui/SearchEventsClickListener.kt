package app.ui

import android.view.View
import decoration.DividerItemDecoration
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import recycler.RecyclerDecoration
import app.ui3.ViewUtils

/**
 * kind 0 hides the keyboard using the back button's token. Any other kind adds a divider
 * decoration.
 */
class SearchEventsClickListener(
    private val fragment: SearchEventsFragment,
    private val kind : Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {

            0 -> {
                fragment.analytics.o()
                val windowToken = fragment.binding8.backButton.windowToken
                ViewUtils.hideKeyboard(fragment, windowToken)
            }

            else -> {
                // A new decoration is built on every click.
                val itemDecorator: RecyclerDecoration = DividerItemDecoration(
                    fragment.requireContext(), 1
                )

                itemDecorator.targetPosition = 0

                // If there is no layout manager, nothing happens.
                fragment.binding8.recyclerView.layoutManager?.I0(itemDecorator)
            }

        }
    }
}
