package app.push

import nu.veldezo.event_core.data.model.NotificationAction

/** What a tapped push notification hands the app: its event, its notification id and the action to take. */
interface PushPayload {
    val eventId: Long?
    val notificationId: Long
    val action: NotificationAction?
}
