@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

/** A modal bottom sheet's SheetState, with the calls its settling makes. */
class r0_2(private val state: SheetState) {
    val isVisible: Boolean get() = state.isVisible

    suspend fun hide() = state.hide()

    suspend fun show() = state.show()
}
