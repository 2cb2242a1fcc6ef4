package app.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import nu.veldezo.event_core.databinding.MultiSportStatsItemBinding

/** One leg of a multi-sport race; [job] is the ticker that rewrites its time while the race runs. */
class StatsItemViewHolder(
    val binding: MultiSportStatsItemBinding,
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {
    var job: Job? = null

    companion object {
        fun create(parent: ViewGroup, lifecycleOwner: LifecycleOwner) = StatsItemViewHolder(
            MultiSportStatsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            lifecycleOwner
        )
    }
}
