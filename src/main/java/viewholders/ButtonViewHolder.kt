/*
 * Row holder whose button finds the tapped row's item in the bound ListAdapter and passes it to
 * the callback.
 */
package viewholders

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.LayoutBindingHolder
import nu.veldezo.event_core.data.model.TimelineHeaderComponent

/** A header button row; a tap hands the row's header component to [onClick]. */
class ButtonViewHolder(val binding: LayoutBindingHolder, onClick: (TimelineHeaderComponent) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.button.setOnClickListener {
            // Read on each tap, since the position changes as the list updates.
            val position = bindingAdapterPosition
            @Suppress("UNCHECKED_CAST")
            val adapter = bindingAdapter as? ListAdapter<TimelineHeaderComponent, *>
            // Ignores taps with no position or without a bound ListAdapter.
            if (position != RecyclerView.NO_POSITION && adapter != null) onClick(adapter.currentList[position])
        }
    }
}
