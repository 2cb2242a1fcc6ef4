/*
 * Shows ListShortcut items as rows with an icon resource, a title and a description. A tap is
 * reported as a row position; the adapter turns it back into the ListShortcut at that position and
 * passes it to onItemClick.
 */
package app.event2

import android.view.ViewGroup
import app.holders.ShortcutViewHolder
import diffing.ItemDiffCallback
import nu.veldezo.event_core.data.model.ListShortcut
import recycler.ListAdapterBase
import recycler.ViewHolderBase

class ShortcutAdapter(
    val onItemClick: (ListShortcut) -> Unit,
) : ListAdapterBase<Any>(Companion.ITEM_CALLBACK) {

    /**
     * The base class stores items as Any, so this cast requires every submitted item to be a
     * ListShortcut and throws on anything else.
     */
    public override fun getItem(position: Int): ListShortcut = super.getItem(position) as ListShortcut

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val viewHolder = holder as ShortcutViewHolder
        val item = getItem(position)

        with(viewHolder.binding) {
            // With a null icon the image view is cleared on this bind.
            item.icon?.let {
                icon.setImageResource(it.imageRes)
            } ?: icon.setImageDrawable(null)
            tvTitle.text = item.title
            tvDescription.text = item.description
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // The item is looked up when the click happens, not when the holder is created, so a
        // reused holder reports its current item.
        return ShortcutViewHolder.from(parent, { onItemClick(getItem(it)) })
    }

    companion object {
        val ITEM_CALLBACK = ItemDiffCallback<Any>(15)
    }
}
