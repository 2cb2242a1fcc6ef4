/*
 * Records selectedTime as the participant's passing time, without forcing and with sync on. It
 * then starts a TIMELINE GPS session at that same time.
 */
package app.event3

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

suspend fun GpsTrackingViewModel.TimelineStartCoroutine(
    participant: Participant,
    selectedTime: ZonedDateTime,
    race: Race,
    timingLoop: TimingLoop,
    onSessionStarted: () -> Unit,
) {
    // The response is not checked here, so the session starts once this call returns, whatever its
    // status.
    participantsRepository.updatePassingTime(
        participant.id,
        time = selectedTime,
        force = false,
        sync = true
    )

    startGpsSession(
        participant,
        race,
        timingLoop,
        selectedTime,
        GpsTrackingService.Type.TIMELINE,
        onSessionStarted
    )
}
