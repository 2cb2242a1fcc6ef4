/*
 * Lists SportFilter items as check boxes built in code. Each box's check state comes from its item
 * on bind, and a tap reports the sport at the holder's current position.
 */
package eventsfiltermap

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import diffing.ItemDiffCallback
import nu.veldezo.event_core.data.model.Sport
import recycler.ListAdapterBase
import recycler.ViewHolderBase

/** The sport filters of the events map, one toggle each; a tap hands its sport to [onToggle]. */
class EventsFilterAdapter(private val onToggle: (Sport) -> Unit) : ListAdapterBase<SportFilter>(ItemDiffCallback(6)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val holder = ViewHolderBase(CheckBox(parent.context))
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // A tap whose holder has no position is ignored.
            if (position != RecyclerView.NO_POSITION) onToggle(getItem(position).sport)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val item = getItem(position)
        (holder.itemView as CheckBox).apply {
            // Turns the name into a label; for example, RUNNING becomes Running.
            text = item.sport.name.lowercase().replaceFirstChar(Char::uppercase)
            isChecked = item.selected
            // Puts the sport's icon on the start side and leaves the other three sides empty.
            setCompoundDrawablesRelativeWithIntrinsicBounds(item.sport.iconRes, 0, 0, 0)
        }
    }
}
