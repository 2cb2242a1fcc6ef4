package app.event2

import android.support.v4.media.session.b_2
import app.repository.TimelineRefreshCoroutine

// Refreshes the timeline from the repository and merges the new entries into the current timeline.
suspend fun EventViewModel.mergeTimeline(eventId: String) {
    // The pagination is replaced even when no timeline is loaded yet.
    b_2.s(b_2.h(TimelineRefreshCoroutine(timelineRepository, eventId, null)))?.let { fresh ->
        pagination = fresh.pagination
        // With no current timeline the fresh items are dropped; otherwise they are appended after
        // the existing ones.
        timeline.value?.let { current ->
            mutableTimeline.setValue(
                current.copy(
                    items = current.items + fresh.items
                )
            )
        }
    }
}
