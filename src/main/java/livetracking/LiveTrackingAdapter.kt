/*
 * Shows live events in the explore list's row layout and reuses its DIFF, so rows match by id;
 * each bind puts the location in the date field and shows the status icon only for live events.
 */
package livetracking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.EventItemBinding
import lists.ExploreEventsAdapter
import nu.veldezo.event_core.data.model.Event

/** The events being tracked live right now: name and live mark; a tap hands the event to [onClick]. */
class LiveTrackingAdapter(
    private val onClick: (Event) -> Unit,
) : ListAdapter<Event, LiveTrackingAdapter.Holder>(ExploreEventsAdapter.DIFF) {

    class Holder(val binding: EventItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(EventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val event = getItem(position)
        holder.binding.title.text = event.name
        /**
         * orEmpty turns a missing location into blank text.
         */
        holder.binding.date.text = event.location.orEmpty()
        /**
         * Both cases are set because rows are recycled; GONE also frees the icon's space.
         */
        holder.binding.statusIcon.visibility = if (event.isLive) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener { onClick(event) }
    }
}
