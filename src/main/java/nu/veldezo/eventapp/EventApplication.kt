package nu.veldezo.eventapp

import android.app.Application

/** The app's process entry point (named in the manifest). */
class EventApplication : Application()
