package viewlisteners

import android.view.View
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

/** Once the full-screen replay's map has been laid out (kind 2), offsets it for the controls sheet, one time. */
class LayoutChangeListener(
    val kind: Int,
    val fragment: RaceReplayFullScreenFragment,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        RaceReplayFullScreenFragment.updateMapOffset(fragment, v.measuredHeight, fragment.binding.controlsContainer.root.y)
    }
}
