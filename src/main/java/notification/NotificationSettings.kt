package notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** The app's notification settings as the system holds them. */
class NotificationSettings(context: Context) {
    @JvmField
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
