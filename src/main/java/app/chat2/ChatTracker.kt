package app.chat2

/** Reports what the user does in a chat. */
class ChatTracker
