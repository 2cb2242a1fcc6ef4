package androidx.compose.ui.layout

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** MeasureScope, with its calls under their R8 names: [V] isLookingAhead, [g0] a dp value in whole px. */
class I_2(@JvmField val scope: MeasureScope) {
    fun V(): Boolean = scope.isLookingAhead
    fun g0(dp: Float): Int = with(scope) { dp.dp.roundToPx() }
    val layoutDirection: LayoutDirection get() = scope.layoutDirection
}
