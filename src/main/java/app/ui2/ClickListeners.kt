package app.ui2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Clicks on [view] report the holder's current adapter position to [onClick]. */
fun RecyclerView.ViewHolder.setClickListener(view: View, onClick: (Int) -> Unit) {
    view.setOnClickListener { onClick(bindingAdapterPosition) }
}

@JvmName("setHolderClickListener")
fun setClickListener(holder: RecyclerView.ViewHolder, view: View, onClick: (Int) -> Unit) = holder.setClickListener(view, onClick)

/** Clicks on the holder's row report its current adapter position to [onClick]. */
fun setViewClickListener(holder: RecyclerView.ViewHolder, onClick: (Int) -> Unit) = holder.setClickListener(holder.itemView, onClick)
