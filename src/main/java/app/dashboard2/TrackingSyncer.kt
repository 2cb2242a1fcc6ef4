package app.dashboard2

import app.repository.GpsLiveTrackingRepository
import app.repository.ParticipantRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Enables or disables GPS live tracking for a participant, depending on [kind].
 */
class TrackingSyncer(
    private val gpsLiveTrackingRepository: GpsLiveTrackingRepository,
    val participantsRepository: ParticipantRepository,
    private val kind: Int,
) {
    /**
     * Set the current participant on the server, and enable/disable according to kind.
     *
     * @param participantId an id of a participant (Long)
     */
    suspend fun syncTracking(participantId: Long) {
        // Any kind other than KIND_PARTICIPANTS_CLEAR, not only KIND_PARTICIPANTS_SET, takes the
        // enable path.
        when (this.kind) {
            KIND_PARTICIPANTS_CLEAR -> {
                // start() completes before the clear job is launched.
                this.gpsLiveTrackingRepository.start()
                // coroutineScope waits for the launched job, so syncTracking returns only after
                // the backend update, and rethrows its failure.
                coroutineScope {
                    launch { ParticipantsClearJob(this@TrackingSyncer, participantId)(this) }
                }

            }

            else -> {
                this.gpsLiveTrackingRepository.prepare()
                coroutineScope {
                    launch { ParticipantsSetJob(this@TrackingSyncer, participantId)(this) }
                }
            }
        }

        return
    }

    companion object {
        internal const val KIND_PARTICIPANTS_CLEAR = 0
        internal const val KIND_PARTICIPANTS_SET = 1
    }
}
