package nu.veldezo.event_core.gps_tracking

import android.app.Application
import android.content.Intent
import androidx.core.content.ContextCompat
import app.repository.GpsLiveTrackingRepository
import app.ui5.GpsSessionRequest
import org.koin.core.context.GlobalContext

/** Starts a GPS session: the participant is marked as tracked live and the location service runs in the foreground. */
class GpsSessionService(private val repository: GpsLiveTrackingRepository) {
    fun startSession(request: GpsSessionRequest) {
        repository.startLiveTracking(request.participantId, request.raceId)
        val context = GlobalContext.get().get<Application>()
        ContextCompat.startForegroundService(context, Intent(context, GpsTrackingService::class.java))
    }
}
