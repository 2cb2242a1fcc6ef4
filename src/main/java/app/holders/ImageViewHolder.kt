/*
 * Holds a participant row: row taps reach listener through setViewClickListener, the progress ring
 * gets the app progress color once at creation, and clearImage blanks the image view for reuse.
 */
package app.holders

import app.event2.ClickForwarder
import databinding.ParticipantItemBinding
import extensions.setViewClickListener
import recycler.ViewHolderBase
import recycling.ClearableImage
import nu.veldezo.event_core.util.AppColors

internal class ImageViewHolder(
    val binding: ParticipantItemBinding,
    listener: ClickForwarder,
) : ViewHolderBase(binding.root), ClearableImage {

    init {
        setViewClickListener(this, listener)

        // Set progress ring color
        binding.progress.setFinishedStrokeColor(AppColors.progressColor());
    }

    override fun clearImage() {
        binding.image.let {
            y3.f.c(it).a();
            it.setImageDrawable(null)
        }
    }
}
