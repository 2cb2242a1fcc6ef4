package notifications

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun NotificationsViewModel.startInitialNotificationsLoad() {
    // These steps run in order in one coroutine, which is cancelled when viewModelScope ends.
    viewModelScope.launch {

        // Load the event
        loadEvent()

        // Fetch the first page of notifications
        val eventResponse = repository.fetchFirstPage()
        val collection = android.support.v4.media.session.b_2.s(eventResponse)
        // Pagination changes only when the first page returns a collection.
        if (collection != null) {
            pagination = collection.pagination
        }

        // Fetch the second page of notifications
        android.support.v4.media.session.b_2.s(repository.fetchSecondPage())

        // Fetch the latest notifications
        refreshNotifications()
    }
}
