/*
 * Binds Sponsor items into SponsorViewHolder rows. Each row loads the sponsor's logo from its URL
 * through the shared image loader and sets the name, and a tap reports the Sponsor at that
 * position to onSponsorClick. The showDetails flag is fixed at construction and decides, for every
 * row, whether the name and the separator are visible.
 */
package app.event2

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.holders.SponsorViewHolder
import diffing.ItemDiffCallback
import imageloading.ImageLoaders
import imagerequests.ImageRequestBuilder
import util.AppUtils
import nu.veldezo.event_core.data.model.Sponsor
import recycler.ListAdapterBase
import recycler.ViewHolderBase

class SponsorAdapter(
    private val showDetails: Boolean,
    val onSponsorClick: (Sponsor) -> Unit,
) : ListAdapterBase<Sponsor>(Companion.ITEM_CALLBACK) {

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val item = getItem(position)

        // Holders of any other type are left untouched, although getItem has already run for them.
        if (holder is SponsorViewHolder) {
            with(holder.binding) {
                val imageLoader = ImageLoaders.get(imgLogo.context)
                val request = ImageRequestBuilder(imgLogo.context)
                request.data = item.logoUrl
                AppUtils.enqueueInto(request, imgLogo, imageLoader)
                tvName.text = item.name

                // The name text is set even while hidden, so it is already filled in when
                // showDetails is true.
                tvName.isVisible = showDetails
                separator.isVisible = showDetails
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // The click lambda receives the row position and resolves it to the Sponsor at click time.
        return SponsorViewHolder.from(parent, { onSponsorClick(getItem(it)) })
    }

    companion object {
        val ITEM_CALLBACK = ItemDiffCallback<Sponsor>(16)
    }
}
