package repository

import app.repository.EventRepository
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

/** The page of events at [url] (a pagination link; null: the first page), stored as it arrives, as a call for b_2.h. */
class PageRequest(
    private val repository: EventRepository,
    private val url: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> PagedCollection<Event> {
    override suspend fun invoke(): PagedCollection<Event> =
        (url?.let { repository.eventApi.fetchEventsPage(it) } ?: repository.eventApi.fetchEvents())
            .also { repository.saveEvents(it.items) }
}
