package nu.veldezo.event_core.feature.tracking

import android.os.Bundle
import base.BaseFragment
import nu.veldezo.event_core.R

/**
 * Base of [TrackingMapFragment]: the DI graph sets its members when it first attaches. The own
 * participant and race the map finds for the selected race (when GPS tracking is possible) are
 * what the own-position view model tracks.
 */
abstract class Hilt_TrackingMapFragment : BaseFragment(R.layout.fragment_tracking_map) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = this as TrackingMapFragment
        fragment.trackingViewModel.profileForRace.observe(this) { fragment.locationViewModel.selectionInput.value = it }
    }
}
