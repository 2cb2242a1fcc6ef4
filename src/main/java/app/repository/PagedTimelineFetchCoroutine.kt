/*
 * Fetches one page of the current event's participants for a query, inserts its items, and returns
 * the page.
 */
package app.repository

import nu.veldezo.event_core.util.AppColors
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection

internal suspend fun pagedTimelineFetchCoroutine(
    repository: ParticipantRepository,
    query: String,
    page: Long?,
): PagedCollection<Participant> {
    // A null page goes to the API unchanged.
    val response = repository.participantApi.getParticipantsPage(
        AppColors.currentEventId(),
        query,
        page,
    )
    repository.insertParticipants(response.items)
    return response
}
