/*
 * Sends selectedTime with sync off and the caller's force flag, then acts on the response status.
 * SUCCESS starts a TIMELINE GPS session, an error with code 409 calls onConflict, and any other
 * error is passed to onError.
 */
package app.event3

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.shared.data.network.Status

suspend fun GpsTrackingViewModel.TimelineSyncRequest(
    participant: Participant,
    selectedTime: ZonedDateTime,
    force: Boolean,
    race: Race,
    timingLoop: TimingLoop,
    onSessionStarted: () -> Unit,
    onConflict: () -> Unit,
    onError: ErrorCallback,
) {
    val response = participantsRepository.updatePassingTime(
        participant.id,
        time = selectedTime,
        force = force,
        sync = false
    )

    // Statuses other than SUCCESS and ERROR have no branch, so no callback fires for them.
    when (response.status) {
        Status.SUCCESS -> {
            startGpsSession(
                participant,
                race,
                timingLoop,
                selectedTime,
                GpsTrackingService.Type.TIMELINE,
                onSessionStarted
            )
        }

        Status.ERROR -> {

            // An ERROR response whose error is null triggers neither onConflict nor onError.
            response.error?.let { error ->
                if (error.code == 409) {
                    onConflict()
                } else {
                    onError(error)
                }
            }
        }
    }
}
