package app.holders

import androidx.recyclerview.widget.RecyclerView
import app.event2.ClickForwarder

/** Passes the holder's adapter position on, as the row click listeners do; nothing while it has none. */
internal fun ClickForwarder.forward(holder: RecyclerView.ViewHolder) {
    val position = holder.bindingAdapterPosition
    if (position != RecyclerView.NO_POSITION) invoke(position)
}
