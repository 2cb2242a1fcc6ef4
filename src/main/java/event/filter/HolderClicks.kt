package event.filter

import androidx.recyclerview.widget.RecyclerView
import extensions.setViewClickListener

/** A click on the row passes its adapter position to [onClick]. */
internal fun RecyclerView.ViewHolder.setViewClickListener(onClick: (Int) -> Unit) = setViewClickListener(this, onClick)
