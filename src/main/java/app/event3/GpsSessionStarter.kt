/*
 * Builds a GpsSessionRequest in the Started state and hands it to the live-tracking service's
 * startSession. The request carries the race, the participant and a LastGpsPassing made from the
 * loop, the passing time and the participant's distance. onSessionStarted runs only after
 * startSession returns, so the caller is not told if that call throws.
 */
package app.event3

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing
import app.ui5.GpsSessionRequest

suspend fun GpsTrackingViewModel.GpsSessionStarter(
    loop: TimingLoop,
    timeOfPassing: ZonedDateTime,
    participant: Participant,
    race: Race,
    type: GpsTrackingService.Type,
    onSessionStarted: () -> Unit,
) {
    val lastGpsPassing = LastGpsPassing(loop, timeOfPassing, participant.distance)


    val request = GpsSessionRequest(
        race.id,
        participant.id,
        race,
        lastGpsPassing,
        type,
        GpsSessionState.Started
    )

    gpsLiveTrackingRepository.service.startSession(
        request
    )

    onSessionStarted()
}
