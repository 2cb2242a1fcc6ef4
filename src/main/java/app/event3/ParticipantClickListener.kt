package app.event3

import nu.veldezo.event_core.data.model.Participant

/** Told which participant's card was tapped on the live map. */
fun interface ParticipantClickListener {
    fun onParticipantClick(participant: Participant)
}

/** A card holder's click callback: none for cards that can't be tapped. */
typealias LocationCallback = ParticipantClickListener?
