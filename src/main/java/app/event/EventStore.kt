package app.event

/** The event the app shows, kept by [nu.veldezo.event_core.util.AppColors] (its currentEvent). */
typealias EventStore = nu.veldezo.event_core.util.AppColors
