package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** The device's notification settings for this app: the app switch and its channels. */
class OwnerSettings(context: Context) {
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
