/*
 * Declares the base list adapter for the app's lists; every row's holder is a ViewHolderBase.
 */
package recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/** A ListAdapter whose rows are [ViewHolderBase]s. */
abstract class ListAdapterBase<T : Any>(diffCallback: DiffUtil.ItemCallback<T>) : ListAdapter<T, ViewHolderBase>(diffCallback) {
    /**
     * This is widened to public so code outside the adapter can read the item at a position.
     */
    public override fun getItem(position: Int): T = super.getItem(position)
}
