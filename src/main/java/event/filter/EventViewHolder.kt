/*
 * Holds one event row. Row clicks go to onEventClick, and the status icon is shown only when
 * visible is true, in which case its taps go to onLoadNext. clearImages leaves both image views
 * without a drawable for reuse.
 */
package event.filter

import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import app.ui2.setClickListener
import common.ImageClearable
import databinding.EventItemBinding

class EventViewHolder(
    val binding: EventItemBinding,
    visible: Boolean,
    onEventClick: (Int) -> Unit,
    onLoadNext: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), ImageClearable {

    init {
        setViewClickListener(onEventClick)
        binding.statusIcon.isVisible = visible
        if (visible) setClickListener(binding.statusIcon, onLoadNext)
    }

    override fun clearImages() {
        y3.f.c(binding.image).a()
        binding.image.setImageDrawable(null)
        y3.f.c(binding.logo).a()
        binding.logo.setImageDrawable(null)
    }
}
