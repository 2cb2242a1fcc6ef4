package notifications

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import notificationlist.HeaderViewHolder
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.notifications.NotificationHeader
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment

/**
 * Item offsets for several lists: [type] selects the list and [countryId] is the
 * fragment or view that supplies its dimensions.
 */
class SpacingItemDecoration(
    type: Int,
    context: Any,
) : RecyclerView.ItemDecoration() {
    val type: Int
    val countryId: Any?

    init {
        this.type = type
        this.countryId = context
    }

    /**
     * Each branch casts countryId to a different type, so it must match [type]; a mismatched pair
     * throws ClassCastException on the first layout pass.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (this.type) {
            0 ->
                // Add bottom spacing between notifications, except:
                //  - when this item is a [HeaderViewHolder]
                //  - when the next item is a header
                //  - when this is the last item
                if (parent.getChildViewHolder(view) is HeaderViewHolder) {
                    outRect.bottom = 0
                } else {
                    val nextViewHolder = parent.getChildAdapterPosition(view) + 1
                    val adapter =
                        (this.countryId as NotificationsFragment).adapter.currentList
                    // getOrNull returns null past the end of the list, so the last notification
                    // gets no bottom offset instead of an index error.
                    val nextItemViewHolder: Any? = adapter.getOrNull(nextViewHolder)
                    if (nextItemViewHolder == null || nextItemViewHolder is NotificationHeader) {
                        outRect.bottom = 0
                    } else {
                        outRect.bottom =
                            (this.countryId as NotificationsFragment).resources.getDimensionPixelSize(
                                2131166151
                            )
                    }
                }


            1 -> {
                // Both column gaps add up, so with a 4 px dimension the columns sit 8 px apart. A
                // negative value gives remainder -1 in Kotlin, so neither side offset is set.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    // Left item
                    //
                    // Add spacing between the two columns
                    outRect.right =
                        (this.countryId as ShortcutListFragment).resources.getDimensionPixelSize(
                            2131166151
                        )
                } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
                    // Right item
                    outRect.left =
                        (this.countryId as ShortcutListFragment).resources.getDimensionPixelSize(
                            2131166151
                        )
                }

                // Add spacing between rows
                outRect.bottom = androidx.camera.core.c.m(8)
            }

            2 -> {
                // super zeroes outRect, so only the top offset below can be non-zero.
                super.getItemOffsets(outRect, view, parent, state)

                // Add spacing between items after the first one
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top =
                        (this.countryId as RecyclerView).resources.getDimensionPixelSize(2131166148)
                }
            }

            3 -> {
                // Same pattern as type 2, but with the event detail sheet's dimension.
                super.getItemOffsets(outRect, view, parent, state)

                // Add spacing between items after the first one
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top =
                        (this.countryId as EventDetailBottomSheetFragment).resources.getDimensionPixelSize(
                            2131166153
                        )
                }
            }

            else -> {
                // Every type other than 0 to 3 lands here, and the first item also gets the top
                // offset.
                super.getItemOffsets(outRect, view, parent, state)

                // Add spacing between items
                outRect.top =
                    (this.countryId as RankingFilterFragment).resources.getDimensionPixelSize(2131166148)
            }
        }
    }
}
