/*
 * Looks up a participant through getParticipantByName using the Long query and the current event,
 * saves it via updateParticipant, then returns it.
 */
package app.repository

import nu.veldezo.event_core.util.AppColors
import nu.veldezo.event_core.data.model.Participant

internal suspend fun fetchParticipantByNameCoroutine(
    repository: ParticipantRepository,
    query: Long,
    parameters: Map<String, String>,
): Participant {
    val participant = repository.participantApi.getParticipantByName(
        query,
        AppColors.currentEventId(),
        parameters,
    )
    repository.updateParticipant(participant)
    return participant
}
