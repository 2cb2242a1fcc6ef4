package app.chat.binder

import android.view.View
import content.ChatMessageContent

/** Binds one kind of chat message into its chat_dialog view. */
interface MessageBinder {
    fun bind(view: View, chatMessageContent: ChatMessageContent)
}
