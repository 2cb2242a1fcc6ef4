package filters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An option of a filter; a tap hands its value (and no second value) to [onOptionClick]. */
class FilterOptionViewHolder(view: View, val onOptionClick: (String?, String?) -> Unit) : RecyclerView.ViewHolder(view)
