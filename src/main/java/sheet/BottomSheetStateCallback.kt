package sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** A bottom sheet's state changes ([kind] 1: the live map's sheet): hiding it closes the opened point of interest. */
class BottomSheetStateCallback(val kind: Int, private val fragment: TrackingMapFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) fragment.trackingViewModel.selectPoi(null)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
