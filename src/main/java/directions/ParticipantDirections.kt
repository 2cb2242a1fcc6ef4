/*
 * A global navigation action to the participant detail sheet, carrying the participant id, a
 * source code and an optional bib.
 */
package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

data class ParticipantDirections(val participantId: Long, val source: Int = 0, val bib: String? = null) : NavDirections {
    override val actionId: Int get() = R.id.action_global_participantDetailBottomSheetFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("participantId", participantId)
            putInt("source", source)
            putString("bib", bib)
        }

    companion object {
        /**
         * The parameter order differs from the constructor's, since source comes first here.
         */
        fun toParticipant(source: Int, participantId: Long, bib: String?): NavDirections = ParticipantDirections(participantId, source, bib)
    }
}
