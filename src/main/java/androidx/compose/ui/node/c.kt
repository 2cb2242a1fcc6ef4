package androidx.compose.ui.node

import nodes.UiNode
import tracking.TrackedKey

/** BackwardsCompatNode under its R8 name: a modifier-local consumer that [G0] tells of changed [readKeys]. */
class c(private val onLocalsUpdated: () -> Unit) : UiNode() {
    @JvmField val readKeys = HashSet<TrackedKey>()

    fun G0() = onLocalsUpdated()
}
