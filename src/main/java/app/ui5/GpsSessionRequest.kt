package app.ui5

import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing

/** Asks the GPS service to start or stop sharing a participant's position in a race. */
data class GpsSessionRequest(
    val raceId: Long,
    val participantId: Long,
    val race: Race,
    val lastPassing: LastGpsPassing,
    val type: GpsTrackingService.Type,
    val state: GpsSessionState,
)
