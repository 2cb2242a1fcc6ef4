package androidx.compose.ui.node

import P0.l_2
import androidx.compose.ui.semantics.SemanticsConfiguration

/**
 * A semantics node of a chain (kind bit 8), handing on to [semantics]: [G] whether it merges its
 * descendants' semantics, [o0] whether it clears them, [m0] writes its properties into a configuration.
 */
class u0_2(private val semantics: SemanticsModifierNode) : l_2(8) {
    fun G(): Boolean = semantics.shouldMergeDescendantSemantics

    fun o0(): Boolean = semantics.shouldClearDescendantSemantics

    fun m0(config: SemanticsConfiguration) = with(semantics) { config.applySemantics() }
}
