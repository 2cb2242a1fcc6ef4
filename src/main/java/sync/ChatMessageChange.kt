package sync

import entity.ChatMessage

/** A change to a chat message that a sync brings in. */
data class ChatMessageChange(val message: ChatMessage, val type: MessageChangeType) {
    enum class MessageChangeType {
        INSERTED,
        UPDATED,
        DELETED,
    }
}
