package com.bumptech.glide

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts

/** The Application behind a context (Hilt's ApplicationContextModule). */
object e_2 {
    @JvmStatic
    fun l(context: Context): Application = Contexts.getApplication(context)
}
