package nu.veldezo.event_core.feature.notifications

/** A section header among the notifications of the list (e.g. a day). */
data class NotificationHeader(val title: String)
