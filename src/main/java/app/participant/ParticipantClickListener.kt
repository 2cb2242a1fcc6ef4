package app.participant

import android.view.View
import androidx.core.os.bundleOf
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment

/** Opens the participant's detail when a row of the after-race detail is tapped. */
class ParticipantClickListener(
    val fragment: ParticipantDetailAfterFragment,
    val participant: Participant,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.navController.navigate(R.id.action_global_participantDetailBottomSheetFragment, bundleOf("participantId" to participant.id))
    }
}
