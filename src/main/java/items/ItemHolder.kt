package items

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row that reports its position; null while it is not bound to one. */
class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun position(): Int? = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
}
