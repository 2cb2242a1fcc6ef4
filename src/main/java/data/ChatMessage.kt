package data

/** A chat message as its avatar loader reads it: the message id and the version of its sender's image. */
data class ChatMessage(val uuid: String, val imageVersion: Long)
