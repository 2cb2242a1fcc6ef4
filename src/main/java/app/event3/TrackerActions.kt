package app.event3

import android.app.Application
import android.content.Intent
import app.dashboard2.PassingUploader
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import org.koin.core.context.GlobalContext
import tracking.TrackingSession

/** The primary tracker's call: the own participant passes now; that participant's passings are reloaded. */
suspend fun PassingUploader.load(request: TrackingRequest) = submitPassing(request.onError)

/** The secondary tracker's call: the own participant passes now; all passings are reloaded. */
suspend fun PassingUploader.sync(request: TrackingRequest) = submitPassingFromProfile(request.onError)

/** The tertiary tracker's call: GPS tracking of the session's participant is switched off on the server and the location service stops. */
suspend fun PassingUploader.stop(session: TrackingSession) {
    participantsRepository.updateGpsEnabled(session.participantId, false)
    val context = GlobalContext.get().get<Application>()
    context.stopService(Intent(context, GpsTrackingService::class.java))
}
