package adapters

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.Event
import recycler.ViewHolderBase

/** An event card row; [containerEventCard] is the card it shows. */
class EventCardViewHolder(val containerEventCard: EventCardView) : ViewHolderBase(containerEventCard)

/** An event's card: its name, date and place, and how many of its participants are online (live). */
class EventCardView(context: Context) : LinearLayout(context) {
    private val name = TextView(context).apply { setTypeface(null, Typeface.BOLD) }
    private val details = TextView(context)
    private val online = TextView(context)

    /** Participants online; none hides the count. */
    var onlineCount = 0
        set(value) {
            field = value
            online.text = "● $value"
            online.isVisible = value > 0
        }

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(name)
        addView(details)
        addView(online)
        online.isVisible = false
    }

    fun bind(event: Event) {
        name.text = event.name
        details.text = listOfNotNull(event.formattedDate.ifEmpty { null }, event.location).joinToString(" · ")
    }
}
