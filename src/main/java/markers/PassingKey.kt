package markers

/** The key of a participant's marker on the replay map: the participant's id. */
data class PassingKey(val id: Long)
