/*
 * Searches events by a Base64-encoded query, stores the returned page locally, then returns it.
 */
package app.repository

import android.util.Base64
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

internal suspend fun encodedSearchContinuation(owner: EventRepository, query: String?): PagedCollection<Event> {
    // A null query stays null instead of being encoded.
    val q = query?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) }
    val result = owner.eventApi.searchEvents(q, 30)
    owner.saveEvents(result.items)
    return result
}
