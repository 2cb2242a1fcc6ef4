@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

/**
 * A modal bottom sheet's SheetState, with the calls its settling makes; [b] its drag state, whose
 * [Drag.d] (the sheet's confirmValueChange) tells whether a value may be settled on.
 */
class r0_2(private val state: SheetState, confirmValueChange: (SheetValue) -> Boolean = { true }) {
    @JvmField val b = Drag(confirmValueChange)

    val isVisible: Boolean get() = state.isVisible

    suspend fun hide() = state.hide()

    suspend fun show() = state.show()

    suspend fun partialExpand() = state.partialExpand()

    class Drag(@JvmField val d: (SheetValue) -> Boolean)
}
