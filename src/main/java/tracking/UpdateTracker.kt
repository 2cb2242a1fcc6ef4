package tracking

import androidx.compose.ui.node.c
import collection.ObjectVector
import nodes.UiNode

/**
 * Modifier locals whose providers changed since the last update: removed providers by layout node
 * ([layoutNodes], [layoutKeys]) and inserted ones by node ([compatNodes], [compatKeys]), index-aligned.
 */
class UpdateTracker {
    @JvmField var invalidated = false
    @JvmField val layoutNodes = ObjectVector(arrayOfNulls<Any>(16))
    @JvmField val layoutKeys = ObjectVector(arrayOfNulls<Any>(16))
    @JvmField val compatNodes = ObjectVector(arrayOfNulls<Any>(16))
    @JvmField val compatKeys = ObjectVector(arrayOfNulls<Any>(16))

    companion object {
        /** Adds to [out] the consumers of [key] in [node]'s chain and in the layout nodes below it. */
        @JvmStatic
        fun collect(node: UiNode, key: TrackedKey, out: HashSet<c>) {
            var current: UiNode? = node
            while (current != null) {
                if (current is c && key in current.readKeys) out.add(current)
                current = current.child
            }
            node.layoutNode?.children?.forEach { layout -> layout.x.f_2?.let { collect(it, key, out) } }
        }
    }
}
