package T0

import android.graphics.Rect
import android.view.View

/** Focus helpers under their R8 names. */
object d_2 {
    /** The Android focus direction of a FocusDirection value, null for Enter, Exit and unknown ones. */
    @JvmStatic
    fun J(direction: Int): Int? = when (direction) {
        1 -> View.FOCUS_FORWARD
        2 -> View.FOCUS_BACKWARD
        3 -> View.FOCUS_LEFT
        4 -> View.FOCUS_RIGHT
        5 -> View.FOCUS_UP
        6 -> View.FOCUS_DOWN
        else -> null
    }

    /** Moves focus into [view] in [direction], from [rect] when there is one. */
    @JvmStatic
    fun E(view: View, direction: Int, rect: Rect?): Boolean = view.requestFocus(direction, rect)
}
