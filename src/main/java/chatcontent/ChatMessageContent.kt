package chatcontent

/** A link shown inside a chat message; a tap opens [url]. */
data class ChatMessageContent(val messageId: String, val url: String)
