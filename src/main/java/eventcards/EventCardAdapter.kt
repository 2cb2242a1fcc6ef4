/*
 * Binds events to inflated card layouts on top of ListAdapterBase. Click listeners are attached
 * once, when a holder is created, and look up the event at the holder's current position on each
 * tap, so binding never replaces them. Binding fills the image, text and button states, and
 * assigning a new favoriteIds set redraws every card.
 */
package eventcards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import diffing.ItemDiffCallback
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.databinding.ItemEventCardBinding
import recycler.ListAdapterBase
import recycler.ViewHolderBase

/**
 * Event cards (image, name, date and place); [showActions] shows the favourite and share buttons.
 * A tap on a card goes to [onEventClick], the buttons to [onFavoriteClick] and [onShareClick].
 */
class EventCardAdapter(
    private val showActions: Boolean,
    private val onEventClick: (Event) -> Unit,
    private val onFavoriteClick: (Event) -> Unit,
    private val onShareClick: (Event) -> Unit,
) : ListAdapterBase<Event>(ItemDiffCallback(7)) {

    /** The ids of the favourite events; their cards show the favourite button selected. */
    var favoriteIds: Set<Long> = emptySet()
        set(value) {
            field = value
            // Every card is redrawn because any card's favourite state may differ under the new
            // set.
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: ItemEventCardBinding) : ViewHolderBase(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val holder = ViewHolder(ItemEventCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        /**
         * Builds a listener that reads the position at tap time. A holder being removed or not yet
         * laid out reports NO_POSITION, and the tap is then ignored rather than fetching a wrong
         * or missing item.
         */
        fun click(action: (Event) -> Unit) = { _: android.view.View ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) action(getItem(position))
        }
        holder.itemView.setOnClickListener(click(onEventClick))
        holder.binding.favorite.setOnClickListener(click(onFavoriteClick))
        holder.binding.share.setOnClickListener(click(onShareClick))
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val event = getItem(position)
        with((holder as ViewHolder).binding) {
            image.load(event.imageUrl)
            name.text = event.name
            // Joins date and place with a middle dot, dropping an empty date and a null place. A
            // date "12 May" with no place gives just "12 May", and with both missing the line is
            // empty.
            details.text = listOfNotNull(event.formattedDate.ifEmpty { null }, event.location).joinToString(" · ")
            favorite.isVisible = showActions
            // Set on every bind because holders are recycled, so a previous event's selection must
            // not carry over.
            favorite.isSelected = event.id in favoriteIds
            share.isVisible = showActions
        }
    }
}
