package app.participants

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ParticipantBinding
import app.participant.ParticipantRefreshLoop
import app.participant.ParticipantViewHolder
import diffing.ItemDiffCallback
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

/**
 * The participants list of the find and search screens: a row per participant (its time and progress
 * ticking while it races) and, while more pages exist, a loading row at the end. A tap hands the row's
 * item to [onItemClick].
 */
class ParticipantsAdapter(private val host: Fragment, val onItemClick: (Any) -> Any?) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback<Any>(1)) {

    public override fun getItem(position: Int): Any = super.getItem(position)

    fun submitItems(items: List<*>, hasMore: Boolean) {
        submitList(items.filterNotNull() + if (hasMore) listOf(LoadingRow) else emptyList())
    }

    override fun getItemViewType(position: Int) = if (getItem(position) is Participant) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) return object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}
        val binding = ParticipantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParticipantViewHolder(binding, host) { holder ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick(getItem(position))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ParticipantViewHolder) return
        val participant = getItem(position) as Participant
        val raceState = participant.state.raceState
        holder.refreshJob?.cancel()
        holder.refreshJob = null
        holder.bindParticipant(participant, raceState)
        if (raceState == RaceState.DURING) {
            holder.refreshJob = host.viewLifecycleOwner.lifecycleScope.launch(block = ParticipantRefreshLoop(holder, participant, raceState))
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ParticipantViewHolder) {
            holder.refreshJob?.cancel()
            holder.refreshJob = null
            holder.unbind()
        }
    }

    /** The loading row shown below the last page while a next page exists. */
    object LoadingRow
}
