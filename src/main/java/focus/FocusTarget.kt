package focus

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import nodes.UiNode

/** A focus target node: [requester] gives it focus, [focusManager] moves focus on from it. */
class FocusTarget(@JvmField val requester: FocusRequester, @JvmField val focusManager: FocusManager, private val canFocus: Boolean) : UiNode() {
    fun properties() = Properties(canFocus)

    class Properties(@JvmField val canFocus: Boolean)
}
