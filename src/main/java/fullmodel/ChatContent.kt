package fullmodel

/** What a chat screen shows: [details] of the chat. */
class ChatContent(val details: Details) {
    class Details(val chat: jb.Chat)
}
