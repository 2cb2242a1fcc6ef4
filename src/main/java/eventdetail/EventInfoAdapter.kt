/*
 * Shows each string of a ListAdapterBase list as the text of an inflated info row. The caller
 * chooses the diff callback, and DIFF_CALLBACK is a ready-made one for strings.
 */
package eventdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import diffing.ItemDiffCallback
import nu.veldezo.event_core.databinding.ItemEventInfoBinding
import recycler.ListAdapterBase
import recycler.ViewHolderBase

/** The event detail sheet's info rows (date, place, sports), one line of text each. */
class EventInfoAdapter(diffCallback: DiffUtil.ItemCallback<String>) : ListAdapterBase<String>(diffCallback) {

    class ViewHolder(val binding: ItemEventInfoBinding) : ViewHolderBase(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase =
        ViewHolder(ItemEventInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Holders come only from onCreateViewHolder above, so the cast to ViewHolder holds.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        (holder as ViewHolder).binding.text.text = getItem(position)
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<String>(3)
    }
}
