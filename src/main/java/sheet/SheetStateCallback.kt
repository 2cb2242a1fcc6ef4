package sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

/**
 * The full-screen replay's controls sheet (kind 2): its settled state goes to the shared sheet state,
 * and while it moves the map keeps centred in the part left uncovered.
 */
class SheetStateCallback(
    val kind: Int,
    val fragment: RaceReplayFullScreenFragment,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_SETTLING) return
        fragment.replayStateViewModel.value.playbackState.updateState(null, newState)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        RaceReplayFullScreenFragment.updateMapOffset(fragment, fragment.binding.mapFragment.measuredHeight, bottomSheet.y)
    }
}
