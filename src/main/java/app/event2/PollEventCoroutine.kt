/*
 * Asks the event repository to fetch the event for AppColors.currentEventId(); nothing here uses
 * the result.
 */
package app.event2

import android.support.v4.media.session.b_2
import nu.veldezo.event_core.util.AppColors
import app.repository.EventFetchContinuation

// Fetches the current event.
suspend fun EventViewModel.pollEvent() {
    b_2.s(b_2.h(EventFetchContinuation(eventRepository, AppColors.currentEventId(), null)))
}
