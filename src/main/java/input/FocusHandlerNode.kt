package input

import nodes.UiNode

/** Hands focus to the first focus target in [node]'s chain or below it. */
class FocusHandlerNode(@JvmField val node: UiNode)
