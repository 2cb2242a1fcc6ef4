package com.garnoro.close.ui.chat

import chatdata.ChatMessage
import chatdata.ErrorResult

/** The chat screen as its message views reach it: opening links and images of messages. */
interface ChatHost {
    fun openUrl(url: String)

    fun openUrl(message: ChatMessage)

    fun goToImageViewer(image: ErrorResult)
}
