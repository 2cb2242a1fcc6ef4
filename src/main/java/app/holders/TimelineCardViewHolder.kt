/*
 * Holds a timeline card whose title slot is a progress ring, colored with the timeline progress
 * color at creation. CardProgressUpdater writes into that same ring once per second, and
 * lifecycleOwner reads the fragment's view lifecycle owner, which throws when the fragment has no
 * view.
 */
package app.holders

import app.event2.AdapterItemListener
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import nu.veldezo.event_core.R
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ItemBinding
import com.github.lzyzsd.circleprogress.DonutProgress
import extensions.setViewClickListener
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import recycler.ViewHolderBase
import recycling.ClearableImage
import nu.veldezo.event_core.util.AppColors

class TimelineCardViewHolder(
    val binding: ItemBinding,
    val fragment: TimelineFragment,
    listener: AdapterItemListener,
) : ViewHolderBase(binding.root as ConstraintLayout), ClearableImage {

    /**
     * Stays null until outside code stores a job, and this class neither starts nor cancels it.
     */
    var job: kotlinx.coroutines.Job? = null;

    init {
        setViewClickListener(this, listener)
        (binding.titleOrProgress as DonutProgress).setFinishedStrokeColor(AppColors.timelineProgressColor());
    }

    override fun clearImage() {
        y3.f.c(binding.image as ImageView).a();
        (binding.image as ImageView).setImageDrawable(null)
    }

    /** Progress updates run while the timeline's view is resumed. */
    val lifecycleOwner get() = fragment.viewLifecycleOwner

    companion object {
        /**
         * Inflates item_timeline_card into parent without attaching it, then binds ItemBinding to
         * that view.
         */
        fun from(parent: ViewGroup, fragment: TimelineFragment, listener: AdapterItemListener) =
            TimelineCardViewHolder(ItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_timeline_card, parent, false)), fragment, listener)
    }
}
