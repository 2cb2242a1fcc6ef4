/*
 * Shows one row of events in a nested RecyclerView, with the ItemAdapter attached as the holder is
 * built.
 */
package app.click

import androidx.recyclerview.widget.RecyclerView
import adapters.ItemAdapter
import callbacks.ItemClickAction
import databinding.ItemEventListBinding
import nu.veldezo.event_core.components.RatioLayoutManager

class EventListViewHolder(
    val binding: ItemEventListBinding,
    val onItemClick: ItemClickAction,
) : RecyclerView.ViewHolder(binding.root) {

    val layoutManager = RatioLayoutManager(itemView.context, 0.33333334f)
    /**
     * The adapter's handler gets kind 0 and this holder.
     */
    val adapter = ItemAdapter(EventListItemHandler(0, this))
    /**
     * Starts null, and nothing in this class assigns it.
     */
    var itemDecoration: SpacingItemDecoration? = null

    init {
        binding.also {
            // With nested scrolling off, this inner list does not join nested scrolling with an
            // enclosing scrolling parent.
            it.recyclerView.isNestedScrollingEnabled = false
            it.recyclerView.setAdapter(adapter)
        }
    }
}
