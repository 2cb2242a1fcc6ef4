/*
 * Builds the navigation action to the participant profile screen. The private data class turns a
 * Participant into a fresh argument Bundle each time arguments is read. That Bundle carries the
 * participant's id as "participantId" and its raceId as "raceId". Callers see only the
 * NavDirections that the companion returns.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant

class MainFragmentDirections private constructor() {
    /** The participant is handed on by its id: the model is neither Parcelable nor Serializable here. */
    private data class ActionMainFragmentToParticipantProfileFragment(val participant: Participant) : NavDirections {
        override val actionId: Int get() = R.id.action_mainFragment_to_participantProfileFragment
        override val arguments: Bundle
            get() = Bundle().apply { putLong("participantId", participant.id); putLong("raceId", participant.raceId) }
    }

    companion object {
        fun actionMainFragmentToParticipantProfileFragment(participant: Participant): NavDirections =
            ActionMainFragmentToParticipantProfileFragment(participant)
    }
}
