/*
 * Collects the live map's listeners in one class, with the role chosen by kind when it is created.
 * It handles the answer to location permission requests by turning on the map's own-location
 * layer, pads a view for the system bars, routes bottom navigation taps to other screens, and
 * turns a tapped marker into a point-of-interest selection.
 */
package tracking

import android.annotation.SuppressLint
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.navigation.NavigationBarView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.global.Feature
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * The live map's listeners, one per [kind]: 0 and 1 the answers to the location permission
 * requests (1: asked for from a button, which then starts the location updates), 2 the window
 * insets, 3 the bottom navigation, 5 a tapped marker.
 */
class TrackingMapListener(private val fragment: TrackingMapFragment, val kind: Int) :
    ActivityResultCallback<Map<String, Boolean>>,
    OnApplyWindowInsetsListener,
    NavigationBarView.OnItemSelectedListener,
    GoogleMap.OnMarkerClickListener {

    @SuppressLint("MissingPermission")
    override fun onActivityResult(result: Map<String, Boolean>) {
        // Nothing happens unless at least one requested permission was granted; one grant, such as
        // coarse location alone, is enough.
        if (result.values.none { it }) return
        fragment.googleMap?.isMyLocationEnabled = true
        if (kind == 1) fragment.startLocationUpdates()
    }

    /**
     * Pads the view by the system bars at top and bottom and returns the insets unconsumed, so
     * child views still receive them.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(top = bars.top, bottom = bars.bottom)
        return insets
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.tracking_nav_menu_participants) {
            fragment.navController.navigate(R.id.findParticipantsFragment)
            // Returning false keeps the participants item from being shown as selected; the tap
            // navigates instead.
            return false
        }
        // The event's ranking, where the event has rankings.
        if (item.itemId == R.id.tracking_nav_menu_rankings) {
            // With rankings turned off, the tap does nothing and the item still stays unselected.
            if (Feature.RANKINGS.isEnabled()) {
                fragment.navController.navigate(R.id.rankingListFragment)
            }
            return false
        }
        // Only the map item may become the selected one.
        return item.itemId == R.id.tracking_nav_menu_map
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        (marker.tag as? Poi)?.let(fragment.trackingViewModel::selectPoi)
        // Markers without a point-of-interest tag are ignored; returning false lets the map still
        // do its default marker handling.
        return false
    }
}
