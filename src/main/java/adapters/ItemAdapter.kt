/*
 * Lets one ListAdapter serve many lists by passing row creation and binding to a handler. DiffUtil
 * compares items only by equals.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** Makes and fills a list's rows for [ItemAdapter]. */
interface ItemHandler {
    /**
     * ItemAdapter does not override getItemViewType, so viewType is always 0 here.
     */
    fun create(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    fun bind(holder: RecyclerView.ViewHolder, item: Any)
}

/** A list adapter that leaves its rows to [handler]. */
class ItemAdapter(private val handler: ItemHandler) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = handler.create(parent, viewType)

    /**
     * getItem gives the non-null item at this position of the current list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = handler.bind(holder, getItem(position))

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Any>() {
            // Identity is plain equality. An item whose data changes therefore counts as a removal
            // plus an insertion, not as a change.
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
            // This is only called after areItemsTheSame returned true, so for these items it is
            // always true.
            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
