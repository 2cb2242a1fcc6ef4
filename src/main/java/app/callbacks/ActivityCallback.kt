package app.callbacks

import android.app.Activity
import app.push.PushPayload
import nu.veldezo.event_core.data.model.NotificationAction

/**
 * The push payload of the notification that opened [activity], read from its intent's extras
 * (event_id, notification_id, extra_notification_action, as PushMessageService puts them).
 */
class ActivityCallback(val activity: Activity) : PushPayload {
    override val eventId: Long? get() = activity.intent?.getStringExtra("event_id")?.toLongOrNull()

    override val notificationId: Long get() = activity.intent?.getStringExtra("notification_id")?.toLongOrNull() ?: -1L

    @Suppress("DEPRECATION")
    override val action: NotificationAction?
        get() = activity.intent?.getSerializableExtra("extra_notification_action") as? NotificationAction
}
