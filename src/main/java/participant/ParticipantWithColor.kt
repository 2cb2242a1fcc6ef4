package participant

import nu.veldezo.event_core.data.model.Participant

/** A participant with the color (ARGB) it is drawn in, e.g. on a map or a chart. */
data class ParticipantWithColor(val participant: Participant, val color: Int)
