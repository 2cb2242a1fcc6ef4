package app.event2

import analytics.AnalyticsSender
import android.support.v4.media.session.b_2
import app.repository.EventFetchContinuation
import nu.veldezo.event_core.util.AppColors
import settings.RoleSelectionTracker

/** The analytics sender a tracker reports through. */
val RoleSelectionTracker.analytics: AnalyticsSender
    get() = sender

/** Fetches (and stores) the current event, with the loading flag up while it runs. */
suspend fun EventViewModel.loadEvent() {
    mutableLoading.value = true
    try {
        b_2.s(b_2.h(EventFetchContinuation(eventRepository, AppColors.currentEventId(), null)))
    } finally {
        mutableLoading.value = false
    }
}

/** Tells the event screen to read the event again: one event update for its observers. */
fun EventViewModel.reload() {
    mutableEventUpdates.value = Unit
}
