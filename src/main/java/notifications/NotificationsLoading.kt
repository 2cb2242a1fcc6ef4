package notifications

import nu.veldezo.event_core.util.AppColors

/** Loads the current event's notifications into the shown list (the first page of its feed). */
suspend fun NotificationsViewModel.loadEvent() = fetchNotificationsPage(AppColors.eventId().toString())

/** Fetches the newest notifications again; stored, they reach the list through the cache. */
suspend fun NotificationsViewModel.refreshNotifications() {
    repository.refreshNotifications()
}
