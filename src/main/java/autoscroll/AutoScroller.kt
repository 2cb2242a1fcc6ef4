package autoscroll

import android.view.View
import android.widget.ListView

/** A list's edge auto-scroll state, stepped once per frame while [animating]. */
abstract class AutoScroller(@JvmField val target: View, @JvmField val listView: ListView) {
    @JvmField val scroller = ClampedScroller()
    @JvmField var animating = false
    @JvmField var needsReset = false
    @JvmField var needsCancel = false

    abstract fun shouldAnimate(): Boolean
}

/** The scroll ramp: up over [rampUpDuration] ms from [startTime], down over [rampDownDuration] ms after [stopTime]. */
class ClampedScroller {
    @JvmField var rampUpDuration = 500
    @JvmField var rampDownDuration = 500
    @JvmField var startTime = Long.MIN_VALUE
    @JvmField var stopTime = -1L
    @JvmField var lastUpdateTime = 0L
    @JvmField var stopValue = 0f
    @JvmField var velocityY = 0f

    /** The ramp's value at [currentTime]: up to 0.5 while ramping up, then from 1 - [stopValue] towards 1 after [stopTime]. */
    fun valueAt(currentTime: Long): Float {
        if (currentTime < startTime) return 0f
        if (stopTime < 0 || currentTime < stopTime) {
            return (0.5f * ((currentTime - startTime).toFloat() / rampUpDuration).coerceIn(0f, 1f))
        }
        val down = ((currentTime - stopTime).toFloat() / rampDownDuration).coerceIn(0f, 1f)
        return 1f - stopValue + stopValue * down
    }
}
