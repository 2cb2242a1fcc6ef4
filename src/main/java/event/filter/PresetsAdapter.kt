package event.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import nu.veldezo.event_core.data.model.EventFilterPreset

/** The quick filters above the events list, one chip each; a tap hands the preset to [onClick]. */
class PresetsAdapter(private val onClick: (EventFilterPreset) -> Unit) : RecyclerView.Adapter<PresetsAdapter.ChipHolder>() {
    private var presets: List<EventFilterPreset> = emptyList()

    /** Shows [items] (the presets) in place of the current ones. */
    @Suppress("NotifyDataSetChanged")
    fun q(items: List<Any>) {
        presets = items.filterIsInstance<EventFilterPreset>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = presets.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChipHolder(Chip(parent.context))

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val preset = presets[position]
        holder.chip.text = preset.name
        holder.chip.setOnClickListener { onClick(preset) }
    }

    class ChipHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)
}
