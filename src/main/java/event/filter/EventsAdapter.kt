/*
 * Shows a paged list of events with an optional trailing marker row. Events map to EventViewHolder
 * and the "load_next" marker maps to RetryViewHolder. Event rows are filled from the Event, while
 * binding the marker calls onRetry. Images are cleared on bind and on recycle.
 */
package event.filter

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder as w0_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import common.ImageClearable
import databinding.EventItemBinding
import loading.RetryViewHolder
import nu.veldezo.event_core.components.SportChip
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport

class EventsAdapter(
    val showStatusIcon: Boolean,
    val onEventClick: ((Event) -> Unit),
    val onLoadNext: ((Event) -> Unit)?,
    val onRetry: (() -> Unit),
) : ListAdapter<Any, w0_2>(DIFF_CALLBACK) {

    /**
     * Only the exact string "load_next" gets type 2. Events, other strings and any other object
     * get 0, which onCreateViewHolder turns into an event row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is Event -> 0
            is String -> if (item == "load_next") 2 else 0
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: w0_2, position: Int) {
        val item = getItem(position)

        // Binding the marker row calls onRetry, so the next load is requested as soon as that row
        // is bound.
        when (holder) {
            is EventViewHolder -> {
                val event = item as Event
                // Clearing first means an event without imageUrl or logoUrl shows an empty view
                // rather than a reused row's picture.
                holder.clearImages()
                with(holder.binding) {
                    event.imageUrl?.let {
                        val imageLoader = coil.Coil.imageLoader(image.context)
                        val request = coil.request.ImageRequest.Builder(image.context)
                        request.data(it)
                        k0.a_2.y(request, image, imageLoader)
                    }
                    event.logoUrl?.let {
                        val imageLoader = coil.Coil.imageLoader(logo.context)
                        val request = coil.request.ImageRequest.Builder(logo.context)
                        request.data(it)
                        k0.a_2.y(request, logo, imageLoader)
                    }

                    statusIcon.setImageResource(
                        if (event.isLive)
                            2131231593
                        else
                            2131231594
                    )

                    title.text = event.name
                    subtitle.text = event.formattedDate
                    location.text = event.location
                    // An empty date hides the location row even when a location exists.
                    locationContainer.isVisible =
                        event.formattedDate.isNotEmpty()
                            && !event.location.isNullOrEmpty()
                    event.country?.let { countryFlag.setImageResource(it.flagResource) }

                    val context = holder.itemView.context
                    // Holders are reused, so chips left from a previous event are removed, found
                    // by the ids the flow still references, before new ones are added.
                    flow.referencedIds.forEach { layout.removeView(layout.findViewById(it)) }
                    // The count includes UNKNOWN before it is filtered out, so a sport list of one
                    // known sport plus UNKNOWN still gives one collapsed chip.
                    val showSmallChip = event.sports.size > 1

                    val ids = mutableListOf<Int>()
                    event.sports.filter { it != Sport.UNKNOWN }.forEach {
                        val sportChip = SportChip(context)
                        sportChip.sport = it
                        sportChip.isCollapsed = showSmallChip
                        ids.add(sportChip.id)
                        layout.addView(sportChip)
                    }
                    flow.referencedIds = ids.toIntArray()
                    flow.post { layout.doOnLayout { layout.requestLayout() } }
                }
            }
            is RetryViewHolder -> onRetry()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): w0_2 {
        return when (viewType) {
            // Callbacks get an adapter position and look the event up when tapped. With onLoadNext
            // null, a status icon tap does nothing.
            0 -> EventViewHolder(
                EventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                showStatusIcon,
                action@{ position -> onEventClick(getItem(position) as Event) },
                action@{ position -> onLoadNext?.invoke(getItem(position) as Event) },
            )
            else -> RetryViewHolder.create(parent)
        }
    }

    override fun onViewRecycled(holder: w0_2) {
        if (holder is ImageClearable)
            holder.clearImages()
    }

    fun submitEvents(
        items: List<Any>,
        hasNextPage: Boolean
    ) {
        // A trailing "load_next" marker shows the row that loads the next page.
        val list = mutableListOf<Any>().apply {
            addAll(items)
            if (hasNextPage)
                add("load_next")
        }
        submitList(list)
    }

    companion object {
        /**
         * Two marker strings never match, so each submit with a next page replaces the marker row,
         * which gets bound again and calls onRetry.
         */
        val DIFF_CALLBACK = EventDiffCallback(0)
    }
}
