/*
 * Wraps a ComposeView as a recycler view holder that carries a checked flag; onToggle passes new
 * values straight to onCheckedChange.
 */
package app.event2

import androidx.compose.ui.platform.ComposeView
import recycler.ViewHolderBase

class ComposeToggleView(
    val composeView: ComposeView,
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean,
) : ViewHolderBase(composeView) {
    fun onToggle(checked: Boolean) = onCheckedChange(checked)
}
