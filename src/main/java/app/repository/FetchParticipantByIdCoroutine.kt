/*
 * Looks up a participant by id within the current event with insertion-ordered query parameters,
 * saves it through updateParticipant, and returns it.
 */
package app.repository

import nu.veldezo.event_core.util.AppColors
import nu.veldezo.event_core.data.model.Participant

internal suspend fun fetchParticipantByIdCoroutine(
    repository: ParticipantRepository,
    id: Long,
    query: LinkedHashMap<String, String>,
): Participant {
    val participant = repository.participantApi.getParticipantById(
        id,
        AppColors.currentEventId(),
        query,
    )
    repository.updateParticipant(participant)
    return participant
}
