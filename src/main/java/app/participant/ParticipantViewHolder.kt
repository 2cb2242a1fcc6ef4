/*
 * Shows one participant row, filling in the name, time, progress ring and status from a
 * Participant and a race state. Each call to bindParticipant recomputes all four values, so
 * calling it repeatedly only refreshes the row. unbind releases the row's image when it is
 * recycled. refreshJob only stores a job, and this class never starts or cancels it.
 */
package app.participant

import androidx.fragment.app.Fragment
import app.binding.ParticipantBinding
import app.images.ImageRequests
import app.listeners.ItemClickListener
import app.lists.Unbindable
import recycler.ViewHolderBase
import nu.veldezo.event_core.util.AppColors
import app.ui2.setViewClickListener
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.RaceState

class ParticipantViewHolder(
    val binding: ParticipantBinding,
    val host: Fragment,
    onItemClick: ItemClickListener
) : ViewHolderBase(binding.root), Unbindable {

    var refreshJob: Job? = null

    init {
        // The item click listener is attached once at construction and stays the same across
        // rebinds.
        setViewClickListener(onItemClick)

        binding.progress.setFinishedStrokeColor(AppColors.primary())
    }

    override fun unbind() {
        // The pending image request is disposed before the drawable is cleared, so a late load
        // cannot paint over a reused row.
        ImageRequests.of(binding.image).dispose()
        binding.image.setImageDrawable(null)
    }

    /**
     * The final argument 1 is passed to getProgress unchanged. A participant with no actual start
     * time is measured from its scheduled startTime.
     */
    fun bindParticipant(participant: Participant, raceState: RaceState?) {
        // Progress is measured from the actual start, falling back to the scheduled one
        val progress =
            Participant.getProgress(
                participant,
                participant.actualStartTime ?: participant.startTime,
                1
            )

        // Only BEFORE shows the raw name, or empty text when that is null. A null raceState falls
        // to the else branch and uses displayName.
        binding.name.text = when (raceState) {
            RaceState.BEFORE -> participant.name ?: ""
            else -> participant.displayName()
        }

        binding.time.text = progress.getTimeString(binding.root.context, null)

        binding.progress.progress = progress.getProgressPercentage()

        // The status follows the participant's own state, not the raceState argument. After the
        // race, did-not-finish and disqualified participants get blank status text.
        binding.status.text = when (participant.state.raceState) {
            RaceState.BEFORE -> ""
            RaceState.DURING -> participant.statusText()
            RaceState.AFTER -> when (participant.state) {
                ParticipantState.DID_NOT_FINISH, ParticipantState.DISQUALIFIED -> ""
                else -> participant.statusText()
            }
        }
    }
}
