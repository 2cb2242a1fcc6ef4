/*
 * Shows the overview's section headers as plain text rows, adding a trailing › to titles whose
 * header asks for an arrow. overviewTextView builds the rows for this adapter and for
 * EventsOverviewAdapter alike. Headers compare by equality for both identity and content, so any
 * change to a header counts as a new item.
 */
package overview

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType

/** The overview's section titles; those with an arrow lead on to their list. */
class EventsOverviewHeaderAdapter(private val fragment: Fragment) :
    ListAdapter<EventsOverviewHeaderType, EventsOverviewHeaderAdapter.Holder>(DIFF) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(overviewTextView(parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val header = getItem(position)
        val title = fragment.getString(header.titleRes)
        holder.text.text = if (header.showArrow) "$title ›" else title
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<EventsOverviewHeaderType>() {
            override fun areItemsTheSame(oldItem: EventsOverviewHeaderType, newItem: EventsOverviewHeaderType) = oldItem == newItem
            override fun areContentsTheSame(oldItem: EventsOverviewHeaderType, newItem: EventsOverviewHeaderType) = oldItem == newItem
        }
    }
}

/** A row of the overview's lists: one line of text across the list. */
internal fun overviewTextView(parent: ViewGroup) = TextView(parent.context).apply {
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // Converts 16 dp to pixels by truncating: at density 2.625 this gives 42 px, and the bottom
    // padding is half, 21.
    val padding = (16 * resources.displayMetrics.density).toInt()
    setPadding(padding, padding, padding, padding / 2)
}
