package passings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui2.DurationFormatter
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.databinding.ItemReplayPassingBinding

/**
 * The full-screen replay's pages, one a participant (by its latest passing): its colour (from
 * [itemsById], the own participant [participantId] in [styleId]), the distance covered and race time
 * at the replay time (asked of [distanceAndTime] on each bind) and its progress over [scale] metres.
 */
class ReplayPassingAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val participantId: Long?,
    private val styleId: Int,
    private val itemsById: Map<*, *>,
    private val distanceAndTime: suspend (ReplayPassing) -> Pair<Double, Duration>,
) : ListAdapter<ReplayPassing, ReplayPassingAdapter.PageHolder>(Diff) {
    var scale = 1.0

    /** The jobs of the binds still running; the screen cancels them while the replay is paused. */
    val bindings = ArrayList<Job>()

    fun submitItems(items: List<*>) {
        // Every page is bound again, as its distance and time follow the replay time.
        submitList(items.filterIsInstance<ReplayPassing>()) { notifyItemRangeChanged(0, itemCount) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(ItemReplayPassingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val passing = getItem(position)
        val binding = holder.binding
        binding.replayPassingColor.setBackgroundColor(
            if (passing.participantId == participantId) styleId else itemsById[passing.participantId] as? Int ?: styleId
        )
        holder.job?.cancel()
        val job = lifecycleOwner.lifecycleScope.launch {
            val (distance, time) = distanceAndTime(passing)
            binding.replayPassingDistance.text = binding.root.context.getString(R.string.replay_distance_km, distance / 1000)
            binding.replayPassingTime.text = DurationFormatter.format(time, false, false, null, 30)
            binding.replayPassingProgress.progress = if (scale > 0) (distance / scale * 1000).toInt() else 0
        }
        bindings.removeAll { it.isCompleted }
        bindings.add(job)
        holder.job = job
    }

    class PageHolder(val binding: ItemReplayPassingBinding) : RecyclerView.ViewHolder(binding.root) {
        var job: Job? = null
    }

    private object Diff : DiffUtil.ItemCallback<ReplayPassing>() {
        override fun areItemsTheSame(oldItem: ReplayPassing, newItem: ReplayPassing) = oldItem.participantId == newItem.participantId
        override fun areContentsTheSame(oldItem: ReplayPassing, newItem: ReplayPassing) = oldItem == newItem
    }
}
