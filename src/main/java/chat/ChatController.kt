package chat

import repository.ChatRepository

/** Runs the chat screen's actions through [chatRepository]. */
class ChatController(val chatRepository: ChatRepository)
