package app.features

import android.view.View
import recycler.ViewHolderBase

/** A row of an options list; a tap hands the row's position and option to [onClick]. */
class OptionItemViewHolder(view: View, val onClick: (Int, Any?) -> Unit) : ViewHolderBase(view) {
    fun onItemClick(position: Int, option: Any?) = onClick(position, option)
}
