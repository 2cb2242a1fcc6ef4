/*
 * Records the current time as a passing for the participant of the stored profile. It has three
 * suspend entry points, which differ only in which participant-repository call sends the passing,
 * which tracking callback fires on success, and which passings are reloaded. Each path reads the
 * profile and sends a passing_time map keyed to the participant id. On success it notifies the GPS
 * live tracking repository; on error it hands the error to the caller and stops. It then reloads
 * passings.
 */
package app.dashboard2

import app.repository.GpsLiveTrackingRepository
import app.repository.ParticipantRepository
import app.repository.PassingRepository
import app.repository.ProfileRepository
import app.ui2.TimeUtils
import kotlinx.coroutines.coroutineScope
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status

class PassingUploader(
    val passingRepository: PassingRepository,
    private val gpsLiveTrackingRepository: GpsLiveTrackingRepository,
    val participantsRepository: ParticipantRepository,
    private val profileRepository: ProfileRepository,
) {
    /** The DI graph builds one per tracker of GpsTrackingViewModel ([kind] 1, 2, 0); they act alike. */
    constructor(
        passingRepository: PassingRepository,
        gpsLiveTrackingRepository: GpsLiveTrackingRepository,
        participantsRepository: ParticipantRepository,
        profileRepository: ProfileRepository,
        kind: Int,
    ) : this(passingRepository, gpsLiveTrackingRepository, participantsRepository, profileRepository)

    /**
     * Verstuurt de huidige tijd als passagetijd voor de deelnemer van het eigen profiel.
     */
    suspend fun submitPassing(onError: (NetworkError) -> Unit) {
        // With no profile, or no participant on it, nothing is sent and onError is never called,
        // so the caller gets no signal.
        val participant = profileRepository.getProfile()?.participant ?: return
        val now = TimeUtils.now()
        val participantId = participant.id

        val socketResponse = participantsRepository.fetchParticipantByCode(
            participantId,
            mapOf("passing_time" to now),
        )
        when (socketResponse.status) {
            Status.SUCCESS -> {
                gpsLiveTrackingRepository.onPassingSubmitted()
            }

            Status.ERROR -> {
                // An ERROR that carries no error object is dropped silently, but the return still
                // skips the reload below.
                socketResponse.error?.let(onError)
                return
            }
        }

        // The loaded data is discarded, and this reload covers only this participant's passings.
        coroutineScope {
            passingRepository.loadParticipantPassings(participantId).dataOrNull()
        }
    }

    suspend fun submitPassingFromProfile(onError: (NetworkError) -> Unit) {
        val participant = profileRepository.getProfile()?.participant ?: return
        val now = TimeUtils.now()

        val socketResponse = participantsRepository.fetchParticipantByNumber(
            participant.id,
            mapOf("passing_time" to now),
        )
        when (socketResponse.status) {
            Status.SUCCESS -> {
                gpsLiveTrackingRepository.onProfilePassingSubmitted()
            }

            Status.ERROR -> {
                socketResponse.error?.let(onError)
                return
            }
        }

        coroutineScope {
            // Unlike submitPassing, this reloads all passings rather than just the participant's
            // own, and again discards the result.
            passingRepository.loadPassings().dataOrNull()
        }
    }

    suspend fun submitPassingFromGps(onError: (NetworkError) -> Unit) {
        val participant = profileRepository.getProfile()?.participant ?: return
        val now = TimeUtils.now()

        // This follows the same flow as submitPassingFromProfile, but it looks the participant up
        // by name and fires the GPS success callback.
        val socketResponse = participantsRepository.fetchParticipantByName(
            participant.id,
            mapOf("passing_time" to now),
        )
        when (socketResponse.status) {
            Status.SUCCESS -> {
                gpsLiveTrackingRepository.onGpsPassingSubmitted()
            }

            Status.ERROR -> {
                socketResponse.error?.let(onError)
                return
            }
        }

        coroutineScope {
            passingRepository.loadPassings().dataOrNull()
        }
    }

}
