package handlers

import com.google.android.material.bottomsheet.BottomSheetBehavior
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** The live map's panel state ([kind] 16): the points sheet shows (collapsed) while it is wanted, else it hides. */
class TrackingStateHandler(val kind: Int, private val fragment: TrackingMapFragment) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        fragment.bottomSheetBehavior?.state =
            if (value == true) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_HIDDEN
        return Unit
    }
}
