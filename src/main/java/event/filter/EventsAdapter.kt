package event.filter

import L2.M_2
import L2.w0_2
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
) : M_2<Any, w0_2>(DIFF_CALLBACK) {

    /**
     * The "load_next" marker gets view type 2; every other item gets 0.
     */
    override fun c(position: Int): Int {
        return when (val item = p(position)) {
            is Event -> 0
            is String -> if (item == "load_next") 2 else 0
            else -> 0
        }
    }

    override fun g(holder: w0_2, position: Int) {
        val item = p(position)

        // Binding the marker row calls onRetry every time that row is bound.
        when (holder) {
            is EventViewHolder -> {
                val event = item as Event
                // Images are cleared first, so an event without image or logo URLs shows none
                // rather than the old ones.
                holder.clearImages()
                with(holder.binding) {
                    event.imageUrl?.let {
                        val imageLoader = i3.a_2.a(image.context)
                        val request = t3.h_2(image.context)
                        request.c = it
                        k0.a_2.y(request, image, imageLoader)
                    }
                    event.logoUrl?.let {
                        val imageLoader = i3.a_2.a(logo.context)
                        val request = t3.h_2(logo.context)
                        request.c = it
                        k0.a_2.y(request, logo, imageLoader)
                    }

                    statusIcon.setImageResource(
                        if (event.isLive)
                            2131231593
                        else
                            2131231594
                    )

                    title.text = event.name
                    subtitle.text = event.formattedDate()
                    location.text = event.location
                    // The location row is shown only when both the date text and the location are
                    // non-empty.
                    locationContainer.isVisible =
                        event.formattedDate().isNotEmpty()
                            && !event.location.isNullOrEmpty()
                    event.country?.let { countryFlag.setImageResource(it.flagResource) }

                    val context = holder.a.context
                    // Chips from the previous bind are found through the flow's ids and removed
                    // before new ones are added.
                    flow.referencedIds.forEach { layout.removeView(layout.findViewById(it)) }
                    // Counted before UNKNOWN is dropped, so one real sport plus UNKNOWN still
                    // gives collapsed chips.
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
                    // Layout is requested again after the posted layout pass so the flow places
                    // the new chips.
                    flow.post { layout.doOnLayout { layout.requestLayout() } }
                }
            }
            is RetryViewHolder -> onRetry()
        }
    }

    override fun h(parent: ViewGroup, viewType: Int): w0_2 {
        return when (viewType) {
            0 -> EventViewHolder(
                EventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                showStatusIcon,
                action@{ position -> onEventClick(p(position) as Event) },
                action@{ position -> onLoadNext?.invoke(p(position) as Event) },
            )
            else -> RetryViewHolder.create(parent)
        }
    }

    /**
     * Recycled holders drop their images.
     */
    override fun m(holder: w0_2) {
        if (holder is ImageClearable)
            holder.clearImages()
    }

    /**
     * E.g. 20 events with a next page give 21 items, the last being the marker.
     */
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
        q(list)
    }

    companion object {
        /**
         * Shared callback with the type 0 rules.
         */
        val DIFF_CALLBACK = EventDiffCallback(0)
    }
}
