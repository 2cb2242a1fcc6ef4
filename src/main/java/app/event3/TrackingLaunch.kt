/*
 * Two suspend blocks, each run by a coroutine launch, start a GPS tracking session through
 * GpsTrackingViewModel.GpsSessionStarter, and an extension hands the session arguments to
 * launchTracking. TrackingLaunch takes the start time from race.startTime and the session type as
 * MAP. TrackingStart takes both from its caller.
 */
package app.event3

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/** "Track me" from the map: the session starts at the race's first timing loop, passed at the race start. */
class TrackingLaunch(
    private val viewModel: GpsTrackingViewModel,
    private val participant: Participant,
    private val race: Race,
    private val timingLoop: TimingLoop,
    private val callback: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is not used. The block suspends until GpsSessionStarter returns.
        viewModel.GpsSessionStarter(timingLoop, race.startTime, participant, race, GpsTrackingService.Type.MAP, callback)
    }
}

/** Starts the GPS session from a given passing. */
class TrackingStart(
    private val timingLoop: TimingLoop,
    private val start: java.time.ZonedDateTime,
    private val participant: Participant,
    private val race: Race,
    private val type: GpsTrackingService.Type,
    private val viewModel: GpsTrackingViewModel,
    private val callback: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.GpsSessionStarter(timingLoop, start, participant, race, type, callback)
    }
}

/**
 * The argument order differs from TrackingStart's constructor, which puts timingLoop and start
 * first and viewModel sixth. Keep each call's own order when changing either one.
 */
fun GpsTrackingViewModel.startGpsSession(
    participant: Participant,
    race: Race,
    timingLoop: TimingLoop,
    start: java.time.ZonedDateTime,
    type: GpsTrackingService.Type,
    callback: () -> Unit,
) = GpsTrackingViewModel.launchTracking(this, participant, race, timingLoop, start, type, callback)
