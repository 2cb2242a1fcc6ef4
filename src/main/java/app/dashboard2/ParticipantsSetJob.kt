package app.dashboard2

import kotlinx.coroutines.CoroutineScope

/**
 * Backend request to enable GPS tracking for the participant.
 */
class ParticipantsSetJob(
    private val owner: TrackingSyncer,
    private val delayMills: Long,
) {
    /**
     * Always passes true; TrackingSyncer supplies the participant id as delayMills.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        this.owner.participantsRepository.updateGpsEnabled(
            this.delayMills,
            true
        )
    }
}
