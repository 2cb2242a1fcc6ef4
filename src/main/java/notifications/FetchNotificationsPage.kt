package notifications

suspend fun NotificationsViewModel.fetchNotificationsPage(eventId: String) {
    // Fetch the next page of notifications
    val api = repository.fetchNotifications(eventId)
    // On a null result, pagination and the shown list both stay unchanged.
    val collection = android.support.v4.media.session.b_2.s(api)
    // Update the notifications if there are any available
    if (collection != null) {
        // Update the pagination
        this.pagination = collection.pagination

        // Append the new notifications to the current list
        val update = notificationList.value ?: emptyList()
        // A fresh list keeps existing items first, then appends the page, with no de-duplication.
        val newItems: MutableList<Any> = ArrayList<Any>()
        newItems.addAll(update)
        newItems.addAll(collection.items)

        // Show the new notifications
        notifications.value = newItems
    }
}
