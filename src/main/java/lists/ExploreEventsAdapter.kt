/*
 * Binds events to rows inflated from EventItemBinding; ListAdapter diffs each submitted list with
 * DIFF, and each bind fills the texts, starts the image load and sets the tap handler.
 */
package lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import databinding.EventItemBinding
import nu.veldezo.event_core.data.model.Event

/** Today's events on the explore screen: image, name and dates; a tap hands the event to [onClick]. */
class ExploreEventsAdapter(
    private val fragment: Fragment,
    private val onClick: (Event) -> Unit,
) : ListAdapter<Event, ExploreEventsAdapter.Holder>(DIFF) {

    class Holder(val binding: EventItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToParent is false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(EventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val event = getItem(position)
        holder.binding.title.text = event.name
        holder.binding.date.text = event.formattedDate
        // The requests follow the fragment's lifecycle, so they stop with its view.
        Glide.with(fragment).load(event.imageUrl).into(holder.binding.image)
        /**
         * Set on every bind, so a recycled row reports its current event, not the one it showed
         * before.
         */
        holder.binding.root.setOnClickListener { onClick(event) }
    }

    companion object {
        /**
         * Also used by LiveTrackingAdapter: the same id means the same row, and equals decides
         * whether it is redrawn.
         */
        val DIFF = object : DiffUtil.ItemCallback<Event>() {
            override fun areItemsTheSame(oldItem: Event, newItem: Event) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Event, newItem: Event) = oldItem == newItem
        }
    }
}
