package app.repository

import api.UnreadCount

/** The unread-count fetch, as a call for b_2.h; the second argument is the caller's unused continuation slot. */
class NotificationsFetchCoroutine(
    private val repository: NotificationsRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend () -> UnreadCount {
    override suspend fun invoke(): UnreadCount = repository.notificationsApi.getUnreadCount(nu.veldezo.event_core.util.AppColors.eventId())
}
