package app.common

import app.event3.ParticipantViewHolder
import nu.veldezo.event_core.data.model.Participant

/** A tapped participant card ([kind] 5: a card on the live map): the holder's click callback gets the participant. */
class ParticipantClickAction(private val holder: ParticipantViewHolder, val kind: Int, private val participant: Participant) : () -> Unit {
    override fun invoke() {
        holder.onItemClick?.onParticipantClick(participant)
    }
}
