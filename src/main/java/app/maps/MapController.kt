package app.maps

import com.google.android.gms.maps.GoogleMap

/** Holds a screen's map once it is ready; drawing waits for it. */
class MapController {
    var map: GoogleMap? = null
}
