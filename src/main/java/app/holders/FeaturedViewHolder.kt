/*
 * Shows one featured list update as a card with image, title, subtitle and a date formatted with
 * the root's context. create inflates the card into parent without attaching it and turns each tap
 * into the featured item at that position, so parent must be a RecyclerView whose adapter is a
 * ListAdapter of featured items.
 */
package app.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ItemBinding
import extensions.formatDate
import extensions.setViewClickListener
import nu.veldezo.event_core.data.model.ListUpdate
import recycler.ViewHolderBase
import recycling.ClearableImage
import util.AppUtils

class FeaturedViewHolder(
    val binding: ItemBinding,
    listener: (Any?) -> Unit,
) : ViewHolderBase(binding.root as ConstraintLayout), ClearableImage {

    init {
        setViewClickListener(this, listener);
    }

    fun bind(item: ListUpdate.Featured) {
        // Clearing first gives a recycled holder a blank image view before the new item's picture
        // is requested.
        clearImage()

        // Image
        val image = binding.image as ImageView
        // The Coil loader and a request for item.imageUrl are both built from the image view's
        // context, then handed with the view to AppUtils.loadInto.
        val imageLoader = coil.Coil.imageLoader(image.context)
        val request = coil.request.ImageRequest.Builder(image.context)
        request.data(item.imageUrl)
        AppUtils.loadInto(request, image, imageLoader)

        // Title
        (binding.titleOrProgress as TextView).text = item.title;

        // Subtitle
        (binding.subtitle as TextView).text = item.subtitle

        // Date
        val context = (binding.root as ConstraintLayout).context
        (binding.date as TextView).text = formatDate(item.date, context);
    }

    override fun clearImage() {
        (binding.image as ImageView).let { imageView ->
            y3.f.c(imageView).a();
            imageView.setImageDrawable(null);
        };
    }

    companion object {
        /** A holder whose taps hand the featured item at the tapped position of the parent list to onClick. */
        fun create(parent: ViewGroup, onClick: (ListUpdate.Featured) -> Unit): FeaturedViewHolder =
            FeaturedViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) { position ->
                @Suppress("UNCHECKED_CAST")
                val adapter = (parent as RecyclerView).adapter as ListAdapter<ListUpdate.Featured, *>
                // The listener receives the position as Any? and casts it to Int, so a non-Int
                // value throws, as does a position outside currentList.
                onClick(adapter.currentList[position as Int])
            }
    }
}
