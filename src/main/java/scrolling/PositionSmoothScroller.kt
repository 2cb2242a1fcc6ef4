package scrolling

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Smooth-scrolls to its target position; with [mode] 1 the target lands at the start of the list. */
class PositionSmoothScroller(context: Context, private val mode: Int) : LinearSmoothScroller(context) {
    private val snap get() = if (mode == 1) SNAP_TO_START else SNAP_TO_ANY

    override fun getVerticalSnapPreference() = snap

    override fun getHorizontalSnapPreference() = snap
}
