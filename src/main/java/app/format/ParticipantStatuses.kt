package app.format

import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ParticipantState

/** The status a participant card marks: none, or why the participant is out of the race. */
enum class ParticipantStatuses(val labelRes: Int?) {
    NONE(null),
    DID_NOT_START(R.string.tracking_status_dns),
    DID_NOT_FINISH(R.string.tracking_status_dnf),
    DISQUALIFIED(R.string.tracking_status_dsq);

    companion object {
        fun of(state: ParticipantState) = when (state) {
            ParticipantState.DID_NOT_START -> DID_NOT_START
            ParticipantState.DID_NOT_FINISH -> DID_NOT_FINISH
            ParticipantState.DISQUALIFIED -> DISQUALIFIED
            else -> NONE
        }
    }
}
