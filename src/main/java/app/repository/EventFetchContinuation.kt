package app.repository

import nu.veldezo.event_core.data.model.Event

internal suspend fun eventFetchContinuation(owner: EventRepository, eventId: Long): Event {
    val event = owner.eventApi.fetchEvent(eventId)
    // Saved only after the fetch returns. A failed fetch leaves storage unchanged.
    owner.saveEvent(event)
    return event
}
