package app.dashboard2

import kotlinx.coroutines.CoroutineScope

/**
 * Backend call to disable GPS tracking for the participant.
 */
class ParticipantsClearJob(
    private val owner: TrackingSyncer,
    private val delayInMills: Long,
) {
    /**
     * Always passes false; TrackingSyncer supplies the participant id as delayInMills.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        this.owner.participantsRepository.updateGpsEnabled(
            this.delayInMills,
            false
        )
    }
}
