package app.repository

import android.support.v4.media.session.b_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import api.NotificationsApi
import api.UnreadCount
import dao.NotificationDao
import network.json.Resource
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.util.AppColors
import nu.veldezo.shared.data.model.PagedCollection

/**
 * Notifications of the current event: fetched pages are stored in the notification table.
 */
class NotificationsRepository(
    val notificationsApi: NotificationsApi,
    val notificationDao: NotificationDao
) {

    fun observeNotifications(eventId: Long): LiveData<List<Notification>> = notificationDao.observeNotifications(eventId)

    suspend fun fetchNotifications(eventId: String, page: Int? = null): Resource<PagedCollection<Notification>> = b_2.h {
        notificationsApi.getNotifications(eventId, page).also { notificationDao.insert(it.items) }
    }

    suspend fun fetchFirstPage() = fetchNotifications(AppColors.eventId().toString(), 1)

    suspend fun fetchSecondPage() = fetchNotifications(AppColors.eventId().toString(), 2)

    suspend fun refreshNotifications() = fetchFirstPage()

    suspend fun fetchUnreadCount(): Resource<UnreadCount> = b_2.h { notificationsApi.getUnreadCount(AppColors.eventId()) }

    /** Marked locally only after the backend accepted it. */
    suspend fun markAsRead(notificationId: Long) = b_2.h {
        notificationsApi.markAsRead(notificationId)
        notificationDao.markAsRead(notificationId)
    }

    /**
     * A tapped push: its notification is marked as read (an id of -1 or less means none) and the
     * first page of its event's notifications is fetched again.
     */
    suspend fun handlePush(payload: app.push.PushPayload) {
        if (payload.notificationId > 0L) markAsRead(payload.notificationId)
        val eventId = payload.eventId ?: AppColors.eventId()
        fetchNotifications(eventId.toString(), 1)
    }

    /** The stored notifications of [eventId], as LiveData of a cache holding them. */
    fun getNotificationsCache(eventId: Long): LiveData<NotificationsCache?> =
        notificationDao.observeNotifications(eventId).map { NotificationsCache(eventId, it) }

    /** The notifications stored for one event. */
    data class NotificationsCache(val eventId: Long, val notifications: List<Notification>)
}
