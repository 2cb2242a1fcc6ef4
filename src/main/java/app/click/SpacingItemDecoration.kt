/*
 * Adds horizontal gaps between RecyclerView items, with kind choosing the rule. Kinds 0 to 5 put
 * spacing pixels on the left of each item except the first. Any other kind splits half of a
 * dimension resource onto each inner side.
 */
package app.click

import nu.veldezo.event_core.R
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    val spacing: Int,
    val kind: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Reads spacing in pixels from resources: kinds 3 and 4 use the event-detail dimension, and
     * every other kind uses the template one.
     */
    constructor(view: RecyclerView, kind: Int) : this(
        kind = kind,
        spacing = when (kind) {
            2 -> view.resources.getDimensionPixelSize(R.dimen.spacing_list_template_between)
            3, 4 -> view.resources.getDimensionPixelSize(R.dimen.spacing_list_event_detail_between)
            else -> view.resources.getDimensionPixelSize(R.dimen.spacing_list_template_between)
        }
    )

    override fun getItemOffsets(rect: Rect, child: View, parent: RecyclerView, state: RecyclerView.State) {
        when (kind) {
            0, 1, 2, 3, 5 -> {
                val pos = parent.getChildAdapterPosition(child)
                // Position 0 gets no offset, so N items get N-1 gaps. A position of -1 (no adapter
                // position) also gets none.
                if (pos > 0) {
                    rect.left = spacing
                }
            }
            4 -> {
                val isFirst = parent.getChildAdapterPosition(child) == 0
                if (!isFirst) {
                    rect.left = spacing
                }
            }
            else -> {
                // Here spacing holds a dimension resource id
                val dc = parent.context.resources.getDimensionPixelSize(spacing) / 2
                val holder = parent.getChildViewHolder(child)
                val rawPos = holder.absoluteAdapterPosition
                // Without an adapter position (-1) the layout position is used instead.
                val pos = if (rawPos == -1) holder.layoutPosition else rawPos
                // Example: itemCount 3 and a resolved 24px give dc 12. Item 0 gets right 12, item
                // 1 gets left and right 12, and item 2 gets left 12, so each gap totals 24.
                val max = state.itemCount - 1
                // Offset left except first
                if (pos > 0) {
                    rect.left = dc
                }
                // Offset right except last
                if (pos < max) {
                    rect.right = dc
                }
            }
        }
    }
}
