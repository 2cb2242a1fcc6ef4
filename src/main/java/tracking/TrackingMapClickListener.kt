/*
 * Handles every button of the live map, with the button chosen by kind when the listener is
 * created. Each click first reads the card currently shown in the participant pager, so the pin
 * and details buttons act on whichever participant is on screen. Location buttons run their work
 * only after the fragment confirms location is available. Tracking start, the passing-now request
 * and stopping GPS tracking go through the own-position view model, and the latter two run in that
 * view model's coroutine scope.
 */
package tracking

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.event3.GpsStopContinuation
import app.event3.SettingsSyncContinuation
import app.event3.TrackingRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * The live map's buttons, one per [kind]: 0 map layers (the race choice), 1 own location, 2 zoom to route, 3 pin the
 * shown participant, 4 participant list, 5 previous card, 6 next card, 7 points panel, 8 participant
 * details, 9 start "track me", 10 passing now, 11 stop GPS tracking, 12 team sheet.
 */
class TrackingMapClickListener(private val fragment: TrackingMapFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val pager = fragment.binding.fMapSportViewPager
        // Null when the pager's index is past the adapter's list, so the pin and details buttons
        // then do nothing.
        val shown = fragment.pagerAdapter.currentList.getOrNull(pager.currentItem)?.participant
        val location = fragment.locationViewModel
        when (kind) {
            // Opens the race choice with the selected race, or -1 when none is selected.
            0 -> fragment.navController.navigate(R.id.raceDetailBottomSheetFragment, bundleOf("raceId" to (fragment.trackingViewModel.raceSelection.value ?: -1L)))
            // Starts location updates, then moves the camera to the last known position at zoom
            // 15; with no position yet the camera stays where it is.
            1 -> fragment.ensureLocationAvailable(true) {
                fragment.startLocationUpdates()
                location.lastLocation?.let {
                    fragment.googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 15f))
                }
            }
            2 -> fragment.zoomToRoute()
            3 -> shown?.let { fragment.trackingViewModel.selectParticipant(it.id) }
            4 -> fragment.navController.navigate(R.id.findParticipantsFragment)
            5 -> pager.setCurrentItem(pager.currentItem - 1, true)
            6 -> pager.setCurrentItem(pager.currentItem + 1, true)
            // Toggles the panel; a null value counts as hidden, so the first tap shows it.
            7 -> fragment.trackingViewModel.showPanel.value = fragment.trackingViewModel.showPanel.value != true
            8 -> shown?.let {
                fragment.navController.navigate(R.id.action_global_participantDetailBottomSheetFragment, bundleOf("participantId" to it.id))
            }
            // Location updates start before tracking, and tracking gets the fragment's remove
            // callback so it can stop the updates itself.
            9 -> fragment.ensureLocationAvailable(true) {
                fragment.startLocationUpdates()
                location.startTracking(fragment::removeLocationUpdates)
            }
            // The request's result is posted to trackingEvents with postValue, so it is delivered
            // on the main thread whatever thread produces it.
            10 -> location.viewModelScope.launch {
                SettingsSyncContinuation(location, TrackingRequest { location.trackingEvents.postValue(it) })
            }
            11 -> {
                // With no current session the click does nothing at all, not even removing
                // location updates.
                val session = location.gpsLiveTrackingRepository.current ?: return
                location.viewModelScope.launch {
                    GpsStopContinuation(location, session)
                    location.gpsLiveTrackingRepository.stopLiveTracking()
                }
                // Location updates are removed right away, without waiting for the stop calls
                // launched above.
                fragment.removeLocationUpdates()
            }
            12 -> fragment.bottomSheetBehavior?.let {
                // Any state other than expanded, such as collapsed or hidden, makes the sheet
                // expand.
                it.state = if (it.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
