/*
 * Holds a replay-controls row: row taps go to listener, and the button, set up for the live
 * tracking feature, forwards this holder to onLiveTrackingClicked. The progress ring gets the app
 * progress color once at creation.
 */
package app.holders

import app.event2.ClickForwarder
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.github.lzyzsd.circleprogress.DonutProgress
import extensions.setViewClickListener
import features.setupFeature
import nu.veldezo.event_core.global.Feature
import recycler.ViewHolderBase
import recycling.ClearableImage
import replay.ReplayControlsBinding
import nu.veldezo.event_core.util.AppColors

internal class ButtonViewHolder(
    val binding: ReplayControlsBinding,
    listener: ClickForwarder,
    onLiveTrackingClicked: ClickForwarder,
) :
    ViewHolderBase(binding.root), ClearableImage {

    init {
        setViewClickListener(this, listener)
        (binding.button as AppCompatButton).setupFeature(arrayOf(Feature.LIVE_TRACKING), true) { onLiveTrackingClicked.forward(this) };
        (binding.progress as DonutProgress).setFinishedStrokeColor(AppColors.progressColor());
    }

    override fun clearImage() {
        (binding.image as ImageView).let {
            y3.f.c(it).a()
            // A null drawable leaves the view blank, so a reused row shows no earlier image.
            it.setImageDrawable(null)
        }
    }
}
