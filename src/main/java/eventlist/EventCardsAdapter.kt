/*
 * Creates EventCardView holders whose click goes through ActionDispatcher together with this
 * adapter, and binds each card with its event and an online count.
 */
package eventlist

import adapters.EventCardView
import adapters.EventCardViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.handlers.ActionDispatcher
import diffing.ItemDiffCallback
import nu.veldezo.event_core.data.model.Event
import recycler.ListAdapterBase
import recycler.ViewHolderBase

/**
 * Event cards; a tap keeps the card's online count by position in [eventStateMap] (a rebound card
 * shows it again) and hands the event to [selectCard].
 */
class EventCardsAdapter(val selectCard: (Event) -> Unit) : ListAdapterBase<Event>(ItemDiffCallback(7)) {
    /**
     * Keyed by adapter position rather than by event id, so a stored count stays with the position
     * if the list changes.
     */
    val eventStateMap = HashMap<Int, Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val holder = EventCardViewHolder(EventCardView(parent.context))
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // The position is read at tap time; NO_POSITION means the holder is leaving, and the
            // tap is dropped.
            if (position != RecyclerView.NO_POSITION) ActionDispatcher(18, this).invoke(holder, getItem(position))
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val event = getItem(position)
        val card = (holder as EventCardViewHolder).containerEventCard
        card.bind(event)
        // A stored count wins. Otherwise a live event shows its participant count and any other
        // event shows 0; for example, a live event with 40 participants shows 40.
        card.onlineCount = eventStateMap[position] ?: if (event.isLive) event.participants.size else 0
    }
}
