package nu.veldezo.event_core.feature.participant_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant

class MainFragmentDirections private constructor() {
    private data class ActionMainFragmentToParticipantProfileFragment(val participant: Participant) : NavDirections {
        override val actionId: Int get() = R.id.action_mainFragment_to_participantProfileFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                when (participant) {
                    is Parcelable -> putParcelable("participant", participant)
                    is Serializable -> putSerializable("participant", participant)
                    else -> throw UnsupportedOperationException(Participant::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    companion object {
        fun actionMainFragmentToParticipantProfileFragment(participant: Participant): NavDirections =
            ActionMainFragmentToParticipantProfileFragment(participant)
    }
}
