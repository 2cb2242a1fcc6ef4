package app.compare

import nu.veldezo.event_core.data.model.Participant

/** One participant's row of a comparison: its [color] (ARGB), compared value and participant. */
data class ParticipantRow(val color: Int, val laps: Float, val participant: Participant)
