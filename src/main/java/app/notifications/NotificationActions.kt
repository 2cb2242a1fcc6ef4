package app.notifications

import nu.veldezo.event_core.data.model.NotificationAction

/** Opens the detail of [targetId] (a participant) in event [eventId]. */
data class OpenDetailAction(val eventId: Long, val targetId: Long) : NotificationAction

/** Opens article [id] (an article push), which loads it. */
data class LoadAction(val id: Long) : NotificationAction

/** Shows the coaching-ended screen. */
object OpenScreenAction : NotificationAction

/** Opens the detail sheet of event [id]. */
data class OpenDirectionsAction(val id: Long) : NotificationAction
