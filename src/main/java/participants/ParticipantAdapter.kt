/*
 * Shows participants as Chip views created in code. List updates are diffed, so only the entries
 * that changed are bound again.
 */
package participants

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import nu.veldezo.event_core.data.model.Participant

/**
 * The race replay's participants as chips in their replay colour ([colorOf]); a tap on one is
 * handed to [onClick].
 */
class ParticipantAdapter(
    private val colorOf: (Participant) -> Int,
    private val onClick: (Participant) -> Unit,
) : ListAdapter<Participant, ParticipantAdapter.ChipHolder>(Diff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChipHolder(Chip(parent.context))

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val participant = getItem(position)
        // The label falls back from name to the given and family names joined by a space, then to
        // the start number. For example, a null name with only a given name shows just that given
        // name.
        holder.chip.text = participant.name ?: listOfNotNull(participant.givenName, participant.familyName).joinToString(" ").ifEmpty { participant.startNumber.orEmpty() }
        // Clearing the tint leaves any chip icon in its own colours.
        holder.chip.chipIconTint = null
        holder.chip.chipBackgroundColor = ColorStateList.valueOf(colorOf(participant))
        // The listener is replaced on each bind, so a recycled chip reports the participant it
        // shows now.
        holder.chip.setOnClickListener { onClick(participant) }
    }

    class ChipHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    private object Diff : DiffUtil.ItemCallback<Participant>() {
        /**
         * Identity is the id, so an entry whose id stays the same but whose fields change is kept
         * in place and bound again.
         */
        override fun areItemsTheSame(oldItem: Participant, newItem: Participant) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Participant, newItem: Participant) = oldItem == newItem
    }
}
