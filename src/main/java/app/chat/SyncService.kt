package app.chat

/** Brings the chats of [chatService] up to date with the Close backend. */
class SyncService(val chatService: ChatService)
