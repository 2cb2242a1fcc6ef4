package l1

import android.view.View
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.S_2
import androidx.compose.ui.unit.LayoutDirection

/** The scope a composition view's root nodes are placed in: the view's width and layout direction. */
fun q_2.getPlacementScope(): S_2 = S_2(object : Placeable.PlacementScope() {
    override val parentWidth: Int get() = width
    override val parentLayoutDirection: LayoutDirection
        get() = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr
})
