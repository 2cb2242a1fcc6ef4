package l1

import android.content.Context
import android.graphics.Rect
import android.widget.FrameLayout

/** The view hosting a composition, with the drag-and-drop manager its nodes register with. */
open class q_2(context: Context) : FrameLayout(context) {
    private val dragAndDropManager = d0_2()

    fun getDragAndDropManager(): d0_2 = dragAndDropManager

    /** The listeners to run once the pending changes are applied; one of each at most. */
    @JvmField val o0 = Listeners()

    /** The bounds of the focused descendant in this view, null when nothing inside has focus. */
    fun w(): androidx.compose.ui.geometry.Rect? {
        val focused = findFocus() ?: return null
        val bounds = Rect()
        focused.getDrawingRect(bounds)
        if (focused !== this) offsetDescendantRectToMyCoords(focused, bounds)
        return androidx.compose.ui.geometry.Rect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat())
    }

    /** A vector of listeners under its R8 names: [i] contains, [c] add. */
    class Listeners {
        internal val items = ArrayList<() -> Unit>()
        fun i(listener: () -> Unit): Boolean = listener in items
        fun c(listener: () -> Unit) = items.add(listener)
    }
}
