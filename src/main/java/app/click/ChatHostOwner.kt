package app.click

import androidx.lifecycle.LifecycleOwner
import com.garnoro.close.ui.chat.ChatHost

/** The chat screen a message binder was given as its lifecycle owner; null when bound outside a chat. */
val LifecycleOwner.chatHost: ChatHost? get() = this as? ChatHost
