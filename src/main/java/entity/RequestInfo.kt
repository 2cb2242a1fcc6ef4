package entity

/** One request to the chat backend: [path] and the [id] it is about. */
data class RequestInfo(val path: String, val id: String)
