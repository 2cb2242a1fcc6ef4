/*
 * Chooses between the live and the regular fetch for an event, based on its isLive flag.
 */
package app.repository

import nu.veldezo.event_core.data.model.Event

class FetchEventCoroutine(
    private val event: Event,
    private val repository: EventRepository
) {

    suspend operator fun invoke() =
        if (event.isLive) {
            // Only the event's id reaches either fetch; the rest of the event object is not used.
            repository.fetchLiveEvent(event.id)
        } else {
            repository.fetchEvent(event.id)
        }
}
