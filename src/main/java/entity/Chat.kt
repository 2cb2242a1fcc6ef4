package entity

/** A Close chat: one conversation of the user with a show (the event's chat flow); the SDK's chat, which its chat store keeps. */
typealias Chat = jb.Chat
