/*
 * Reacts to the live map's data, with the reaction chosen by kind when the function is created. It
 * fills the participant pager and moves it to the selected participant, draws point-of-interest
 * markers and route polylines on the map, shows or hides the tracking buttons, shows error dialogs
 * and follows the own position. Map drawing goes through onMap, which runs the drawing at once or
 * waits in the view's lifecycle scope until the fragment has a map. Each instance owns the markers
 * and lines it drew, so each new list replaces only its own earlier drawing.
 */
package tracking

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.event3.GpsTrackingState
import app.event3.ParticipantClickListener
import app.routes.RouteRenderer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import event.ParticipantItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.util.AppColors
import nu.veldezo.shared.data.model.NetworkError

/**
 * The live map's reactions, one per [kind]: 0 a tapped participant card, 1 the followed participants,
 * 2 the selected participant, 3 the points of interest, 4 the race routes, 5 the own tracking state,
 * 6 a tracking error, 7 (own participant, selected participant), 8 the own position, 18 the view's
 * binding going away.
 */
class TrackingMapFunction(private val fragment: TrackingMapFragment, val kind: Int) : (Any?) -> Any?, ParticipantClickListener {
    /**
     * Point-of-interest markers this instance added; all are removed before the next list is
     * drawn.
     */
    private val markers = ArrayList<Marker>()
    /**
     * Route polylines this instance added, replaced as a whole on each new route list.
     */
    private val lines = ArrayList<Polyline>()
    /**
     * The wait for the map, if one is running; only one can be pending at a time.
     */
    private var pending: Job? = null

    /**
     * A tapped card goes through invoke, so it selects the participant only on an instance of kind
     * 0.
     */
    override fun onParticipantClick(participant: Participant) {
        invoke(participant)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> fragment.trackingViewModel.selectParticipant((value as Participant).id)
            1 -> {
                // A null list is treated as empty, and the pager is hidden while there are no
                // cards.
                val items = (value as List<ParticipantItem>?).orEmpty()
                fragment.pagerAdapter.submitList(items)
                fragment.binding.fMapSportViewPager.isVisible = items.isNotEmpty()
            }
            2 -> {
                // A null id does nothing, and an id that is not in the pager's list leaves the
                // current card as it is.
                val id = value as Long? ?: return Unit
                val index = fragment.pagerAdapter.currentList.indexOfFirst { it.participant.id == id }
                if (index >= 0) fragment.binding.fMapSportViewPager.setCurrentItem(index, true)
            }
            3 -> onMap { map ->
                markers.forEach(Marker::remove)
                markers.clear()
                for (poi in (value as List<Poi>?).orEmpty()) {
                    map.addMarker(MarkerOptions().position(LatLng(poi.latitude, poi.longitude)).title(poi.name))?.let {
                        // The tag lets a marker tap be turned back into its point of interest.
                        it.tag = poi
                        markers += it
                    }
                }
            }
            4 -> onMap { map ->
                lines.forEach(Polyline::remove)
                lines.clear()
                // Four density-independent pixels in screen pixels: on a density of 2.75 the line
                // is 11 px wide.
                val width = 4 * fragment.resources.displayMetrics.density
                for (track in (value as List<String>?).orEmpty()) {
                    val points = RouteRenderer.decode(track)
                    // A track that decodes to no points draws nothing.
                    if (points.isNotEmpty()) lines += map.addPolyline(PolylineOptions().addAll(points).color(AppColors.primary()).width(width))
                }
            }
            5 -> {
                val state = value as GpsTrackingState?
                fragment.binding.fMapSportActionPrimary.isVisible = state == GpsTrackingState.READY
                fragment.binding.fMapSportActionTertiary.isVisible = state == GpsTrackingState.TRACKING
            }
            6 -> {
                // Any value that is not a NetworkError, null included, is shown by its toString
                // text.
                val error = value as? NetworkError
                dialogs.DialogBuilder(fragment.requireContext()).apply {
                    setMessage(error?.message(fragment.requireContext()) ?: value.toString())
                    setPositiveButtonText(fragment.getString(2132017566), null)
                    show()
                }
            }
            7 -> {
                val (tracked, selectedId) = value as Pair<*, *>
                // The secondary button shows only when the user's own participant is the one
                // selected.
                fragment.binding.fMapSportActionSecondary.isVisible = tracked != null && (tracked as Participant).id == selectedId
            }
            8 -> {
                val location = value as android.location.Location? ?: return Unit
                // The camera follows the position only while tracking; other states leave it
                // alone.
                if (fragment.locationViewModel.trackingStateDistinct.value == GpsTrackingState.TRACKING) {
                    fragment.googleMap?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
                }
            }
            // Detaching the adapter lets the pager drop its views when the binding goes away.
            18 -> fragment.binding.fMapSportViewPager.adapter = null
        }
        // Always Unit, whatever the kind, since the callers only need the side effects.
        return Unit
    }

    /** Runs [draw] on the map, once the map is set up if it isn't yet. */
    private fun onMap(draw: (GoogleMap) -> Unit) {
        // Cancelling the earlier wait means only the latest draw runs: two point lists arriving
        // before the map is ready draw only the second.
        pending?.cancel()
        fragment.googleMap?.let { return draw(it) }
        pending = fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Polls every 200 ms; the wait belongs to the view's lifecycle, so it ends when the
            // view is destroyed.
            while (fragment.googleMap == null) delay(200)
            fragment.googleMap?.let(draw)
        }
    }
}
