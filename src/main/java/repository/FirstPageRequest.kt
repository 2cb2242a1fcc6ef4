package repository

import app.repository.EventRepository
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

/** The first page of events, stored as it arrives, as a call for b_2.h; the last argument is the caller's unused continuation slot. */
class FirstPageRequest(
    private val repository: EventRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> PagedCollection<Event> {
    override suspend fun invoke(): PagedCollection<Event> =
        repository.eventApi.fetchEvents().also { repository.saveEvents(it.items) }
}
