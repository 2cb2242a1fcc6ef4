package app.chat

import dao.UserDao

/** The registered app user of the chat, kept in the Close database. */
class AppUserService(val userDao: UserDao)
