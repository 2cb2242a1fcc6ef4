package app.chat.survey

/** The chat screen, as the survey views name it. */
typealias ChatFragment = com.garnoro.close.ui.chat.ChatFragment
