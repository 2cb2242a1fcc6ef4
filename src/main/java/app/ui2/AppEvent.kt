package app.ui2

/** An app event as the Facebook SDK logs it. */
typealias AppEvent = com.facebook.appevents.AppEvent
