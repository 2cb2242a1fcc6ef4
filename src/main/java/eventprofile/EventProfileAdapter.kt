/*
 * Lays out one flat list of plain TextView rows in three blocks: an optional event row, then the
 * tickets, then the badges. Each setter replaces its block and redraws the whole list. Binding
 * turns a position into a block and an index by subtracting the rows that come before it.
 */
package eventprofile

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant

/**
 * Rows of the event profile: the event, the profile's tickets, then the linked participants'
 * badges. A ticket tap edits it, a long press accepts it.
 */
class EventProfileAdapter(
    private val onTicketEdit: (Participant) -> Unit,
    private val onTicketAccept: (Participant) -> Unit,
    private val onTicketShare: ((Participant) -> Unit)?,
    private val onBadgeClick: ((Participant) -> Unit)?,
    private val onEventClick: () -> Unit,
    private val onAddTicket: () -> Unit,
    private val onShowAllBadges: () -> Unit,
) : RecyclerView.Adapter<EventProfileAdapter.Holder>() {

    private var event: Event? = null
    private var tickets: List<Participant> = emptyList()
    private var badges: List<Participant> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun event(event: Event?) {
        this.event = event
        notifyDataSetChanged()
    }

    fun tickets(tickets: List<Participant>) {
        this.tickets = tickets
        notifyDataSetChanged()
    }

    fun badges(badges: List<Participant>) {
        this.badges = badges
        notifyDataSetChanged()
    }

    /**
     * Is 1 when an event is set, which shifts every ticket and badge position by one.
     */
    private val eventRows get() = if (event != null) 1 else 0

    override fun getItemCount() = eventRows + tickets.size + badges.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Converts 16 dp to pixels through the display density.
        val pad = (16 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(pad, pad, pad, pad)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val text = holder.text
        // Cleared on every bind because only ticket rows set a long press, and holders are
        // recycled across all three blocks.
        text.setOnLongClickListener(null)
        // For example, with an event and 2 tickets, position 3 gives ticketIndex 2, which is past
        // the tickets, so the row shows badge 0.
        val ticketIndex = position - eventRows
        when {
            position < eventRows -> {
                text.text = event?.name
                text.setOnClickListener { onEventClick() }
            }
            ticketIndex < tickets.size -> {
                val ticket = tickets[ticketIndex]
                text.text = listOfNotNull(ticket.startNumber, ticket.name).joinToString(" ")
                text.setOnClickListener { onTicketEdit(ticket) }
                text.setOnLongClickListener {
                    onTicketAccept(ticket)
                    true
                }
            }
            else -> {
                val badge = badges[ticketIndex - tickets.size]
                text.text = badge.name
                // Without a badge callback, the tap does nothing.
                text.setOnClickListener { onBadgeClick?.invoke(badge) }
            }
        }
    }
}
