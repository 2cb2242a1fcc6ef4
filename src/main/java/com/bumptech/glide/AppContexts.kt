package com.bumptech.glide

import android.content.Context

/** The Application behind a context. */
object AppContexts {
    @JvmStatic
    fun application(context: Context) = e_2.l(context)
}
