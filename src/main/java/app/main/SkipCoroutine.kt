package app.main

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/**
 * GPS live tracking turned on or off: once the activity is started, its live-tracking bar follows
 * and the tracking service is started or stopped.
 */
class SkipCoroutine(val activity: MainActivity, val enabled: Boolean, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
            activity.liveTrackingActive = enabled
            val service = Intent(activity, GpsTrackingService::class.java)
            if (enabled) ContextCompat.startForegroundService(activity, service) else activity.stopService(service)
        }
    }
}
