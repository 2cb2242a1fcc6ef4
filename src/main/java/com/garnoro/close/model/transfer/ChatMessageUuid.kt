package com.garnoro.close.model.transfer

/** One chat message named by its uuid in a Close API request. */
data class ChatMessageUuid(val uuid: String)
