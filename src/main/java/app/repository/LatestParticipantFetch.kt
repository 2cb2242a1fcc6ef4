/*
 * Fetches the latest participant, sending the constructor's timestamp plus
 * AppColors.currentTime(), which is read again on each call.
 */
package app.repository

import nu.veldezo.event_core.util.AppColors

class LatestParticipantFetch(private val timestamp: Long, private val repository: ParticipantRepository) {

    suspend operator fun invoke() =
        repository.participantApi.fetchLatestParticipant(timestamp, AppColors.currentTime())
}
