package app.chat

import dao.ChatStorageDao

/** The chat's local storage, kept in the Close database. */
class ChatStorageService(val chatStorageDao: ChatStorageDao)
