package message

typealias ChatMessageContent = content.ChatMessageContent
