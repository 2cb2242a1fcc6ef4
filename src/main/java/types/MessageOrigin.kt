package types

/** Who a Close chat message comes from: the show's flow, the chat's hosts, or the user. */
enum class MessageOrigin {
    SHOW,
    CHAT,
    USER,
}
