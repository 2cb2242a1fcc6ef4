/*
 * Fetches a participant page for a query, with no event id, inserts its items, and returns the
 * full page.
 */
package app.repository

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection

internal suspend fun pagedFetchCoroutine(
    repository: ParticipantRepository,
    query: String,
): PagedCollection<Participant> {
    val response = repository.participantApi.getParticipants(
        query,
    )
    repository.insertParticipants(response.items)
    return response
}
