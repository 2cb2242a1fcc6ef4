package extensions

import androidx.recyclerview.widget.RecyclerView

/** A click on the holder's item view passes the holder's adapter position to [onClick]. */
fun setViewClickListener(holder: RecyclerView.ViewHolder, onClick: (Int) -> Unit) {
    holder.itemView.setOnClickListener {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) onClick(position)
    }
}
