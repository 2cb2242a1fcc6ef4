/*
 * Looks up a participant by bib number within the current event, passing extra query parameters,
 * then saves it through updateParticipant before returning it.
 */
package app.repository

import nu.veldezo.event_core.util.AppColors
import nu.veldezo.event_core.data.model.Participant

internal suspend fun fetchParticipantByBibCoroutine(
    repository: ParticipantRepository,
    bib: Long,
    query: Map<String, String>,
): Participant {
    val participant = repository.participantApi.getParticipantByBib(
        bib,
        AppColors.currentEventId(),
        query,
    )
    repository.updateParticipant(participant)
    return participant
}
