package event

import app.ui5.ParticipantProgress
import nu.veldezo.event_core.data.model.Participant

/** A followed participant as listed on the live map: progress and the next timing loop's finish flag and distance. */
data class ParticipantItem(
    val participant: Participant,
    val progress: ParticipantProgress?,
    val isFinish: Boolean,
    val distance: Double
)
