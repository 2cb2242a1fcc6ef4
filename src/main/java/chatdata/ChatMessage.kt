package chatdata

/** A chat message, as the chat screen hands it to its host. */
typealias ChatMessage = jb.ChatMessage

/** An image of a chat message, opened full screen from [url]. */
data class ErrorResult(val url: String)
