package chatui

import android.text.SpannableStringBuilder
import android.view.View
import model.ChatMessage

/** The message's HTML as text, without trailing line breaks. */
fun String.fromHtmlTrimmed(): SpannableStringBuilder = app.ui2.fromHtmlTrimmed(this)

/** Loads the message's avatar into the chat_dialog view's avatar. */
fun View.loadChatMessageAvatar(message: ChatMessage) =
    app.ui2.loadChatMessageAvatar(this, data.ChatMessage(message.uuid, message.imageVersion))
