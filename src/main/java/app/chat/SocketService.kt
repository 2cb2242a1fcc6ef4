package app.chat

/** The chat's socket connection to the Close backend. */
typealias SocketService = chat.SocketService
