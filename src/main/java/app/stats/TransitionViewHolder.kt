package app.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import nu.veldezo.event_core.databinding.MultiSportStatsTransitionBinding

/** The changeover between two legs; [job] is the ticker that rewrites its time while the race runs. */
class TransitionViewHolder(
    val binding: MultiSportStatsTransitionBinding,
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {
    var job: Job? = null

    companion object {
        fun create(parent: ViewGroup, lifecycleOwner: LifecycleOwner) = TransitionViewHolder(
            MultiSportStatsTransitionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            lifecycleOwner
        )
    }
}
