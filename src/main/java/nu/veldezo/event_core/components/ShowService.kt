/*
 * Checks and requests location permission for live tracking through one process-wide instance
 * holding the application context. A request registers a one-off result callback, resumes the
 * caller with the outcome, then unregisters.
 */
package nu.veldezo.event_core.components

import android.Manifest
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import permissions.LocationPermissions

/** Whether the app may share the user's location for live tracking, and asking for it. */
class ShowService private constructor(private val context: Context) {

    fun isTracking(): Boolean = LocationPermissions.isGranted(context, false)

    /** Asks for location access; true when it was granted. */
    suspend fun requestTracking(activity: ComponentActivity): Boolean = suspendCancellableCoroutine { continuation ->
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registering on the registry directly, without a lifecycle owner, also works after the
        // activity has started.
        launcher = activity.activityResultRegistry.register(
            "live_tracking_permission",
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { result ->
            launcher?.unregister()
            // True if fine or coarse access was granted. The isActive check skips an already
            // cancelled coroutine.
            if (continuation.isActive) continuation.resume(result.values.any { it })
        }
        continuation.invokeOnCancellation { launcher.unregister() }
        launcher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    companion object {
        @Volatile
        private var instance: ShowService? = null

        fun getCachedInstance(context: Context): ShowService =
            instance ?: synchronized(this) { instance ?: ShowService(context.applicationContext).also { instance = it } }
    }
}
