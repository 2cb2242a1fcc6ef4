/*
 * View holder for an image card. Clicks on the whole card and clicks on its action button go to
 * two separate listeners. recycle() empties both the image and the logo views.
 */
package app.click

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import adapters.ItemClickListener
import app.ui2.setClickListener
import app.ui2.setViewClickListener
import databinding.ItemImageCardBinding
import recycling.Recyclable
import y3.f

class ImagesViewHolder(
    val binding: ItemImageCardBinding,
    onItemClick: ItemClickListener,
    onActionClick: ItemClickListener
) : RecyclerView.ViewHolder(binding.root), Recyclable {

    init {
        setViewClickListener(this, onItemClick)
        setClickListener(this, binding.actionButton, onActionClick)
    }

    override fun recycle() {
        // Cancel pending image loads before clearing the views
        val image: ImageView = binding.image
        f.c(image).a()
        val image1 = binding.image
        // The drawable is cleared after the cancel call, so a reused card does not keep showing
        // the previous item's picture.
        image1.setImageDrawable(null as Drawable?)

        val logo: ImageView = binding.logo
        f.c(logo).a()
        val logo1 = binding.logo
        logo1.setImageDrawable(null as Drawable?)
    }
}
