/*
 * Fetches an event's participant by time through ParticipantRepository's API and records it in
 * that repository.
 */
package app.repository

import nu.veldezo.event_core.util.AppColors

import nu.veldezo.event_core.data.model.Participant

class ParticipantByTimeLookup(
    private val repository: ParticipantRepository,
    private val eventId: Long,
    private val params: Map<String, String>,
) {

    /**
     * also hands back the fetched participant after updateParticipant runs; if the fetch throws,
     * no update happens.
     */
    suspend operator fun invoke(): Participant =
        repository.participantApi.fetchParticipantByTime(eventId, AppColors.currentTime(), params)
            .also { repository.updateParticipant(it) }
}
