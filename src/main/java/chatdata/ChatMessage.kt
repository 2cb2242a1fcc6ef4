package chatdata

/** A chat message as the chat's views show it; web page messages carry the page's [url] and [buttonLabel]. */
data class ChatMessage(
    val uuid: String,
    val title: String? = null,
    val text: String? = null,
    val url: String? = null,
    val buttonLabel: String? = null,
)

/** An image of a chat message, opened full screen from [url]. */
data class ErrorResult(val url: String)
