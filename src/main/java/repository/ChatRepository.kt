package repository

import app.chat.ChatService

/** The Close chats of the user, through the chat SDK's chat service. */
class ChatRepository(val chatService: ChatService)
