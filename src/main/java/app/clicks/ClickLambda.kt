package app.clicks

import app.participants.ParticipantClickHandler
import nu.veldezo.event_core.data.model.Participant

/** A row's remembered click: kind 3 hands [argument] (a participant) to [target], a ParticipantClickHandler. */
class ClickLambda(private val target: Any, private val kind: Int, private val argument: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> (target as ParticipantClickHandler).onParticipantClicked(argument as Participant)
            else -> throw IllegalArgumentException("unknown click kind $kind")
        }
    }
}
