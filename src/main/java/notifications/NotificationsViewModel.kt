/*
 * Holds the notification list for the current event, fed into one MediatorLiveData from two paths.
 * One is the repository's notifications cache, passed through androidx.camera.core.c.k with
 * viewModelScope and 200L. The other is the paging code, which appends pages to the current value.
 * The load functions write pagination, and later page fetches rely on it.
 */
package notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import nu.veldezo.event_core.util.AppColors
import nu.veldezo.shared.data.model.Pagination
import app.repository.NotificationsRepository
import settings.RoleSelectionTracker

class NotificationsViewModel(
    notificationsRepository: NotificationsRepository,
    val stateHandle: RoleSelectionTracker?
) :
    BaseViewModel() {
    val repository: NotificationsRepository = notificationsRepository

    // Pagination for loading more notifications
    var pagination: Pagination? = null

    // Notifications shown in the list
    val notifications: MediatorLiveData<List<Any>> = MediatorLiveData()
    /**
     * The paging code reads this value and appends to it, but a later cache emission sets
     * notifications directly and replaces the appended list.
     */
    val notificationList: LiveData<List<Any>> = notifications

    init {
        // Observe the cached notifications of the current event, debounced by 200 ms
        notifications.addSource(
            androidx.camera.core.c.k(
                repository.getNotificationsCache(AppColors.eventId()).map { cache -> cache?.notifications },
                viewModelScope,
                200L,
            ),
        ) { data ->
            notifications.value =
                data
        }

        // Called after the cache source is added, so that observation is already in place when the
        // load coroutine starts in viewModelScope.
        startInitialNotificationsLoad()
    }
}
