package viewholders

import androidx.recyclerview.widget.RecyclerView
import databinding.ReplayControlsBinding
import kotlinx.coroutines.Job
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/** A header countdown row; [job] is the ticker updating it while the timeline is resumed. */
class CounterViewHolder(val binding: ReplayControlsBinding, val fragment: TimelineFragment) : RecyclerView.ViewHolder(binding.root) {
    var job: Job? = null
}
