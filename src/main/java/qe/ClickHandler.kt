package qe

import androidx.recyclerview.widget.RecyclerView
import recycler.ViewHolderBase

/** A list row's click: hands the clicked row's adapter position to [onClick]. */
class ClickHandler(private val onClick: (Int) -> Unit) : (ViewHolderBase) -> Unit {
    override fun invoke(holder: ViewHolderBase) {
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onClick)
    }
}
