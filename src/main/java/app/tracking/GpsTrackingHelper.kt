/*
 * Builds the ongoing notification of the tracking service and creates its low-importance channel
 * first on Android 8 and later.
 */
package app.tracking

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import nu.veldezo.event_core.R
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/** The GPS tracking service's foreground notification, on its own low-importance channel. */
class GpsTrackingHelper(private val service: GpsTrackingService) {
    fun notification(): Notification {
        val manager = service.getSystemService(NotificationManager::class.java)
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists adds no second channel.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, service.getString(R.string.notifications_live_tracking), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // The notification is marked ongoing, so the user cannot swipe it away.
        return NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_notify)
            .setContentTitle(service.getString(R.string.live_tracking_share))
            .setOngoing(true)
            .build()
    }

    private companion object {
        /**
         * Users' channel settings are stored under this ID.
         */
        const val CHANNEL_ID = "gps_tracking"
    }
}
