/*
 * Runs in three steps: loadEvent, then a coroutine in the given scope, then reload. The join waits
 * only for that outer coroutine. The two fetches are launched in viewModelScope, not as its
 * children, so reload can start before they finish.
 */
package app.event2

import android.support.v4.media.session.b_2
import androidx.lifecycle.viewModelScope
import app.notifications.UnreadBadge as NotificationBadge
import app.repository.NotificationsFetchCoroutine
import app.repository.TimelineLoadCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Loads the event, starts the timeline and unread-notification fetches in the view model scope, then reloads.
suspend fun EventViewModel.refreshEventCoroutine(scope: CoroutineScope) {
    loadEvent()
    scope
        .launch {
            viewModelScope.launch {
                b_2.s(b_2.h(TimelineLoadCoroutine(timelineRepository, null)))?.let {
                    // This runs only for a non-null result; otherwise the previous pagination
                    // stays.
                    pagination = it.pagination
                }
            }
            viewModelScope.launch {
                b_2.s(b_2.h(NotificationsFetchCoroutine(notificationsRepository, null)))?.let {
                    NotificationBadge.setUnreadCount(it.count)
                }
            }
        }
        .join()
    reload()
}
