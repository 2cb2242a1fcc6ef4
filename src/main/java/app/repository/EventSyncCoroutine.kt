/*
 * Fetches one event by id from the API, stores it locally, then returns it.
 */
package app.repository

import nu.veldezo.event_core.data.model.Event

class EventSyncCoroutine(
    private val repository: EventRepository,
    private val eventId: Long
) {

    suspend operator fun invoke(): Event {
        val event = repository.eventApi.getEvent(eventId)
        // Runs only after the fetch succeeds; if the fetch throws, nothing is stored.
        repository.eventDao.insert(event)
        return event
    }
}
