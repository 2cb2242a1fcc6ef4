package nu.veldezo.event_core.gps_tracking

import app.repository.GpsLiveTrackingRepository
import app.ui5.GpsSessionRequest

/**
 * Starts a GPS session: the participant is marked as tracked live. The main screen, which observes
 * that mark, then runs the location service in the foreground (ViewModelProviderLambda 18).
 */
class GpsSessionService(private val repository: GpsLiveTrackingRepository) {
    fun startSession(request: GpsSessionRequest) {
        repository.startLiveTracking(request.participantId, request.raceId)
    }
}
