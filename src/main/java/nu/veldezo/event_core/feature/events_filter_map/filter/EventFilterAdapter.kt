/*
 * Lists every sport except UNKNOWN as a check box. show rebuilds the rows from a FilterState, and
 * a click reports the sport through onToggle.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import filter.FilterState
import nu.veldezo.event_core.data.model.Sport

/** The sports of the events filter, one check box each; a click toggles the sport. */
class EventFilterAdapter(private val onToggle: (Sport) -> Unit) : RecyclerView.Adapter<EventFilterAdapter.Holder>() {

    val items = mutableListOf<Pair<Sport, Boolean>>()

    class Holder(val box: CheckBox) : RecyclerView.ViewHolder(box)

    @SuppressLint("NotifyDataSetChanged")
    fun show(state: FilterState) {
        items.clear()
        // Rows follow the order of Sport.entries, and a sport is checked when state.sports
        // contains it.
        Sport.entries.filter { it != Sport.UNKNOWN }.mapTo(items) { it to (it in state.sports) }
        // The whole list is redrawn on each call.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckBox(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (sport, checked) = items[position]
        holder.box.text = sport.name
        holder.box.isChecked = checked
        // The listener is replaced on every bind so that a recycled box reports its current sport;
        // items itself does not change until show runs again.
        holder.box.setOnClickListener { onToggle(sport) }
    }
}
