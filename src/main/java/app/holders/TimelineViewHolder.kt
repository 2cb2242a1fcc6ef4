/*
 * Holds a timeline row whose progress ring takes the timeline progress color at creation.
 * TimelineProgressUpdater sets that ring once per second, and lifecycleOwner reads the fragment's
 * view lifecycle owner, which throws when the fragment has no view.
 */
package app.holders

import app.event2.AdapterItemListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.lzyzsd.circleprogress.DonutProgress
import databinding.TimelineItemBinding
import extensions.setViewClickListener
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import recycler.ViewHolderBase
import recycling.ClearableImage
import nu.veldezo.event_core.util.AppColors

class TimelineViewHolder(
    val binding: TimelineItemBinding,
    val fragment: TimelineFragment,
    listener: AdapterItemListener,
) : ViewHolderBase(binding.root as ConstraintLayout), ClearableImage {

    /**
     * Stays null until outside code stores a job, and this class neither starts nor cancels it.
     */
    var job: kotlinx.coroutines.Job? = null;

    init {
        setViewClickListener(this, listener)
        (binding.progress as DonutProgress).setFinishedStrokeColor(AppColors.timelineProgressColor());
    }

    override fun clearImage() {
        y3.f.c(binding.image).a();
        binding.image.setImageDrawable(null)
    }

    /** Progress updates run while the timeline's view is resumed. */
    val lifecycleOwner get() = fragment.viewLifecycleOwner

    companion object {
        /**
         * Inflates the row into parent without attaching it. Its root must be a ConstraintLayout,
         * or the constructor's cast throws.
         */
        fun from(parent: ViewGroup, fragment: TimelineFragment, listener: AdapterItemListener) =
            TimelineViewHolder(TimelineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), fragment, listener)
    }
}
