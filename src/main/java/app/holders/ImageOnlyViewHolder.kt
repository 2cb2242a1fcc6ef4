/*
 * Holds an image item row and keeps listener as a public property, while clearImage empties the
 * image view so a reused row starts blank.
 */
package app.holders

import app.event2.ClickForwarder
import databinding.ImageItemBinding
import recycler.ViewHolderBase
import recycling.ClearableImage

internal class ImageOnlyViewHolder(
    val binding: ImageItemBinding,
    val listener: ClickForwarder,
) : ViewHolderBase(binding.root), ClearableImage {

    override fun clearImage() {
        binding.image.let {
            y3.f.c(it).a();
            it.setImageDrawable(null)
        }
    }
}
