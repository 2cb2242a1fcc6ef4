package app.repository

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

/** The first page of events, saved as it arrives, as a call for b_2.h; the second argument is the caller's unused continuation slot. */
class EventPagesCoroutine(
    private val repository: EventRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> PagedCollection<Event> {
    override suspend fun invoke(): PagedCollection<Event> = pagedListContinuation(repository)
}
