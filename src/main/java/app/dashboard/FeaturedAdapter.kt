/*
 * Shows featured items in a RecyclerView. Changes are diffed with FeaturedDiffCallback, and each
 * holder gets a lambda that passes taps on its item to the listener.
 */
package app.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.holders.FeaturedViewHolder
import nu.veldezo.event_core.data.model.ListUpdate

class FeaturedAdapter(
    private val listener: FeaturedClickListener,
) : ListAdapter<ListUpdate.Featured, FeaturedViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * A single callback instance is shared by every FeaturedAdapter.
         */
        private val DIFF_CALLBACK = FeaturedDiffCallback()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FeaturedViewHolder {
        return FeaturedViewHolder.create(parent) { featured -> listener.onFeaturedClicked(featured) }
    }

    override fun onBindViewHolder(holder: FeaturedViewHolder, position: Int) {
        val item = getItem(position)
        // getItem reads from the list last submitted to the adapter.
        holder.bind(item)
    }
}
