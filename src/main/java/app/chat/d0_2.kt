package app.chat

import android.app.Application

/** Holds the chat's [Application] (a), the context its deep-link preferences are read from. */
class d0_2(@JvmField val a: Application)
