package com.garnoro.close.model.transfer

/** The messages to mark as received, split by what happened to them; a list left null is not sent. */
class AllMarkChatMessageUuids(
    var insertedChatMessageUuids: List<ChatMessageUuid>? = null,
    var updatedChatMessageUuids: List<ChatMessageUuid>? = null,
    var deletedChatMessageUuids: List<ChatMessageUuid>? = null,
)
