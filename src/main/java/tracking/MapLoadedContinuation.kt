package tracking

import com.google.android.gms.maps.GoogleMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes a waiting map setup once the map has loaded. */
class MapLoadedContinuation(private val continuation: Continuation<Unit>, val kind: Int) : GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() = continuation.resume(Unit)
}
