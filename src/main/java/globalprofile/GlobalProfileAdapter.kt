/*
 * Shows the tickets first and the badges after them in one list, each row a padded TextView. A
 * row's position decides which list it reads from, and setting either list rebinds every row.
 */
package globalprofile

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.Participant

/**
 * Rows of the global profile: the profile's tickets (tap opens the ticket, long press its event),
 * then the linked participants' badges.
 */
class GlobalProfileAdapter(
    private val onTicketClick: (Participant) -> Unit,
    private val onEventClick: () -> Unit,
    private val onBadgeClick: ((Participant) -> Unit)?,
) : RecyclerView.Adapter<GlobalProfileAdapter.Holder>() {

    private var tickets: List<Participant> = emptyList()
    private var badges: List<Participant> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun tickets(tickets: List<Participant>) {
        this.tickets = tickets
        notifyDataSetChanged()
    }

    fun badges(badges: List<Participant>) {
        this.badges = badges
        notifyDataSetChanged()
    }

    override fun getItemCount() = tickets.size + badges.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Converts 16dp to pixels: at density 2.0 this gives 32px on each side.
        val pad = (16 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(pad, pad, pad, pad)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val text = holder.text
        if (position < tickets.size) {
            val ticket = tickets[position]
            // A missing start number, name or event name is left out, so a ticket with only a name
            // shows just that name, with no separators.
            text.text = listOfNotNull(ticket.startNumber, ticket.name, ticket.participantEvent?.name).joinToString(" · ")
            text.setOnClickListener { onTicketClick(ticket) }
            text.setOnLongClickListener {
                onEventClick()
                true
            }
        } else {
            // Badges are indexed after the tickets: with 3 tickets, position 4 is badges[1].
            val badge = badges[position - tickets.size]
            text.text = badge.name
            // When there is no badge callback, tapping the row does nothing.
            text.setOnClickListener { onBadgeClick?.invoke(badge) }
            // Rows are recycled, so the long-press handler that a ticket row set must be cleared
            // here.
            text.setOnLongClickListener(null)
        }
    }
}
