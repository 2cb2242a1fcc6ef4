package app.participants

import nu.veldezo.event_core.data.model.Participant

/** What a participant row does when it is tapped. */
fun interface ParticipantClickHandler {
    fun onParticipantClicked(participant: Participant)
}
