/*
 * Shows or hides an action view on one of several list screens as the user scrolls. The kind fixed
 * at construction decides which fragment type the held fragment is cast to and which binding views
 * are read and changed. If kind and fragment do not match, the first scroll event throws
 * ClassCastException. Every branch assumes the list's layout manager is a LinearLayoutManager or a
 * subclass of it.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment

class ScrollToTopListener(
    private val fragment: Fragment,
    private val kind : Int
) : View.OnScrollChangeListener {
    /**
     * Scroll offsets are ignored; visibility depends only on the adapter position of the first
     * visible item, which is read again on each callback.
     */
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {

            // Kind 0 uses threshold 1, so a first visible position of 2 shows the button and 1
            // hides it; the other kinds need position 3 or more.
            0 -> {

                val fragment = fragment as SearchEventsFragment

                val layoutManager = fragment.binding8.recyclerView.layoutManager

                // When no item is visible this returns RecyclerView.NO_POSITION (-1), which is
                // below every threshold, so the view is hidden.
                val firstVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                fragment.binding8.scrollToTopButton.visibility =
                    if (firstVisibleItemPosition > 1) View.VISIBLE else View.GONE

            }

            // Kind 1 toggles a refresh action instead of a scroll-to-top button, with the same
            // threshold of 2.
            1 -> {

                val fragment = fragment as FindParticipantsFragment

                val layoutManager = fragment.binding.listParticipants.layoutManager

                val firstVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                fragment.binding.actionRefresh.visibility =
                    if (firstVisibleItemPosition > 2) View.VISIBLE else View.GONE
            }

            2 -> {

                val fragment = fragment as SearchParticipantsFragment

                val layoutManager = fragment.binding.recyclerView.layoutManager

                val firstVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                fragment.binding.actionButton.visibility =
                    if (firstVisibleItemPosition > 2) View.VISIBLE else View.GONE
            }

            3 -> {

                val fragment = fragment as TimelineFragment

                val layoutManager = fragment.binding.recyclerView.layoutManager

                val firstVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                fragment.binding.scrollToTopButton.visibility =
                    if (firstVisibleItemPosition > 2) View.VISIBLE else View.GONE
            }

            4 -> {

                val fragment = fragment as RankingListFragment

                val layoutManager = fragment.binding.recyclerView.layoutManager

                val firstVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                fragment.binding.scrollToTopButton.visibility =
                    if (firstVisibleItemPosition > 2) View.VISIBLE else View.GONE
            }

            else -> {

                // Every kind other than 0 to 4, negative values included, is treated as this
                // fragment type.
                val fragment = fragment as SearchRankingFragment

                val layoutManager = fragment.binding.recyclerView.layoutManager

                val firstVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                fragment.binding.scrollToTopButton.visibility =
                    if (firstVisibleItemPosition > 2) View.VISIBLE else View.GONE
            }

        }
    }
}
