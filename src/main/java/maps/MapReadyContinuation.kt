package maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes a waiting map setup with the map once it is ready. */
class MapReadyContinuation(private val continuation: CancellableContinuation<GoogleMap>, val kind: Int) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        if (continuation.isActive) continuation.resume(map)
    }
}
