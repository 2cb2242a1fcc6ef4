package app.event3

import app.format.ParticipantStatuses
import nu.veldezo.event_core.data.model.Participant

/** The status a card marks for the participant. */
fun Participant.status(): ParticipantStatuses = ParticipantStatuses.of(state)
