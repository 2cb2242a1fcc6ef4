/*
 * A started foreground service that asks the fused location client for high-accuracy updates every
 * five seconds and pushes each fix into a companion SharedFlow, so readers collect locations
 * without binding. onStartCommand posts the notification, checks permission and then requests
 * updates, and onDestroy removes the callback.
 */
package nu.veldezo.event_core.gps_tracking

import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.IBinder
import android.os.Looper
import app.tracking.GpsTrackingHelper
import app.weather.DispatchAction
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import permissions.LocationPermissions

/**
 * Foreground service that follows the device's location while the user shares it during a race;
 * the fixes are published on [locations]. Stopping the service ends the updates.
 */
class GpsTrackingService : Service() {

    /** What started the GPS session. */
    enum class Type {
        TIMELINE,
        MAP,
    }

    /** The location client and the notification helper, made on first use (DispatchAction 19 and 3). */
    private val client by lazy { DispatchAction(19, this).invoke() as FusedLocationProviderClient }
    private val helper by lazy { DispatchAction(3, this).invoke() as GpsTrackingHelper }

    private val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // tryEmit never suspends; with the DROP_OLDEST buffer it always succeeds and discards
            // the oldest fix when collectors fall behind.
            result.lastLocation?.let { mutableLocations.tryEmit(it) }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs before the permission check so the foreground notification is posted even when the
        // service stops right away.
        startForeground(NOTIFICATION_ID, helper.notification())
        if (!LocationPermissions.isGranted(this, false)) {
            stopSelf()
            return START_NOT_STICKY
        }
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, INTERVAL_MILLIS).build()
        try {
            // Callbacks are delivered on the main looper; a SecurityException stops the service,
            // although START_STICKY is still returned below.
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
        } catch (e: SecurityException) {
            stopSelf()
        }
        return START_STICKY
    }

    override fun onDestroy() {
        // Passing the same callback object is what ends the updates to this service.
        client.removeLocationUpdates(callback)
        super.onDestroy()
    }

    companion object {
        private const val NOTIFICATION_ID = 4101
        private const val INTERVAL_MILLIS = 5_000L

        /**
         * Kept in the companion, so the flow outlives any single service instance. It has no
         * replay, so a new collector only gets fixes emitted after it subscribes.
         */
        private val mutableLocations = MutableSharedFlow<Location>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        val locations: SharedFlow<Location> = mutableLocations
    }
}
