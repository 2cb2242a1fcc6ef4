package app.repository

import nu.veldezo.event_core.data.model.Event

internal suspend fun eventFetchContinuation(owner: EventRepository, eventId: Long): Event {
    val event = owner.eventApi.fetchEvent(eventId)
    // Saved only after the fetch returns. A failed fetch leaves storage unchanged.
    owner.saveEvent(event)
    return event
}

/** The event fetch as a call for b_2.h; the last argument is the caller's unused continuation slot. */
class EventFetchContinuation(
    private val repository: EventRepository,
    private val eventId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> Event {
    override suspend fun invoke(): Event = eventFetchContinuation(repository, eventId)
}
