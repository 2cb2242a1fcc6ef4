/*
 * Holds a replay-controls row that passes row taps to listener through setViewClickListener, while
 * clearImage empties the image view so a reused row starts blank.
 */
package app.holders

import app.event2.ClickForwarder
import android.widget.ImageView
import extensions.setViewClickListener
import recycler.ViewHolderBase
import recycling.ClearableImage
import replay.ReplayControlsBinding

internal class FeaturedImageViewHolder(
    val binding: ReplayControlsBinding,
    listener: ClickForwarder,
) : ViewHolderBase(binding.root), ClearableImage {

    init {
        setViewClickListener(this, listener)
    }

    override fun clearImage() {
        (binding.image as ImageView).let {
            y3.f.c(it).a();
            it.setImageDrawable(null)
        }
    }
}
