/*
 * Fetches the event list from the API, saves its items, and returns the whole page.
 */
package app.repository

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

internal suspend fun pagedListContinuation(owner: EventRepository): PagedCollection<Event> {
    val result = owner.eventApi.fetchEvents()
    owner.saveEvents(result.items)
    return result
}
