package channels

import androidx.core.app.NotificationManagerCompat
import notifications.OwnerSettings

object OwnerSettingsUtil {
    /**
     * Whether notifications of [channelId] reach the user: the app's notifications are on and the
     * channel, if it exists yet, is not muted.
     */
    fun isEnabled(settings: OwnerSettings, channelId: String): Boolean {
        if (!settings.manager.areNotificationsEnabled()) return false
        val channel = settings.manager.getNotificationChannelCompat(channelId) ?: return true
        return channel.importance != NotificationManagerCompat.IMPORTANCE_NONE
    }
}
