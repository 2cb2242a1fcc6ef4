// Stand-in for the Close Channel SDK's CloseChannelNotification (the SDK is not served): a chat message that came in by push.
package com.thecloseapp.close.channel.sdk

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import java.util.Date

class CloseChannelNotification private constructor(
    val channelId: String,
    val senderName: String?,
    val text: String,
) {
    /** Delivers the message to its channel and shows it as notification [notificationId]; tapping it starts [intent]. */
    fun sendNotification(context: Context, intent: Intent, smallIcon: Int, notificationId: Int, color: Int) {
        CloseChannelController.getInstance(context)
            .deliver(CloseChannelController.Message(channelId, senderName ?: "", senderName, text, Date()))
        val manager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Chat", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val contentIntent = PendingIntent.getActivity(
            context, notificationId, Intent(intent).putExtra(EXTRA_CHANNEL_ID, channelId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(smallIcon)
            .setColor(color)
            .setContentTitle(senderName ?: channelId)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        if (manager.areNotificationsEnabled()) {
            try {
                manager.notify(notificationId, notification)
            } catch (e: SecurityException) {
                // POST_NOTIFICATIONS not granted
            }
        }
    }

    companion object {
        const val EXTRA_CHANNEL_ID = "com.thecloseapp.close.channel.sdk.EXTRA_CHANNEL_ID"
        private const val CHANNEL = "close_channel"

        /** The Close Channel message in [message], or null when the push is not from Close Channel (no "close_channel_id"). */
        @JvmStatic
        fun from(message: RemoteMessage): CloseChannelNotification? {
            val data = message.data
            val channelId = data["close_channel_id"] ?: return null
            return CloseChannelNotification(channelId, data["sender"], data["message"] ?: message.notification?.body.orEmpty())
        }
    }
}
