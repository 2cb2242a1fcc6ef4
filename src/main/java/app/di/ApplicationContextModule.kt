package app.di

import android.content.Context

/** Supplies the application context to the graph. */
class ApplicationContextModule(@JvmField val a: Context) {
    /** The same context, under the name the ViewModel graph reads it by. */
    @JvmField val applicationContext: Context = a
}
