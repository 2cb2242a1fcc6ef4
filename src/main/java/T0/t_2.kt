package T0

/** FocusTargetNode under its R8 name. */
typealias t_2 = androidx.compose.ui.focus.FocusTargetModifierNode
