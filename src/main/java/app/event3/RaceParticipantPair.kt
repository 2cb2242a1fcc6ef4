package app.event3

/** The own participant and the race they can share their GPS position in. */
data class RaceParticipantPair(val participantId: Long, val raceId: Long)
