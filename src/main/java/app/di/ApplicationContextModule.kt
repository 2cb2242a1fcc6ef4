package app.di

import android.content.Context

/** Supplies the application context to the graph. */
class ApplicationContextModule(@JvmField val a: Context)
