/*
 * Uses the fetchParticipantByTimeAlt endpoint, then records the fetched participant in
 * ParticipantRepository.
 */
package app.repository

import nu.veldezo.event_core.util.AppColors

import nu.veldezo.event_core.data.model.Participant

class ParticipantByTimeLookupAlt(
    private val repository: ParticipantRepository,
    private val eventId: Long,
    private val params: Map<String, String>,
) {

    /**
     * also hands back the fetched participant after updateParticipant runs; if the fetch throws,
     * no update happens.
     */
    suspend operator fun invoke(): Participant =
        repository.participantApi.fetchParticipantByTimeAlt(eventId, AppColors.currentTime(), params)
            .also { repository.updateParticipant(it) }
}
