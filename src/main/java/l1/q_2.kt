package l1

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.S_2
import androidx.compose.ui.unit.LayoutDirection

/**
 * The view hosting a composition, with the drag-and-drop manager its nodes register with and the
 * placement scope its root nodes are placed in (this view's width and layout direction).
 */
open class q_2(context: Context) : FrameLayout(context) {
    private val dragAndDropManager = d0_2()

    private val placementScope = S_2(object : Placeable.PlacementScope() {
        override val parentWidth: Int get() = width
        override val parentLayoutDirection: LayoutDirection
            get() = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr
    })

    fun getDragAndDropManager(): d0_2 = dragAndDropManager

    fun getPlacementScope(): S_2 = placementScope
}
