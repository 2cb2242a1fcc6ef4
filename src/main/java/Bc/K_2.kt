package Bc

/** An analytics event by its name (R8 name of the app's analytics event). */
typealias K_2 = analytics.AnalyticsEvent
