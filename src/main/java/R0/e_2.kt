package R0

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode

/** A drag-and-drop target node; nodes of one kind find each other by [traverseKey]. */
abstract class e_2 : Modifier.Node(), TraversableNode {
    override val traverseKey: Any get() = e_2::class
}
