package l1

import androidx.collection.ArraySet

/** The drag-and-drop manager of a composition view: [b] the drop targets interested in the drag. */
class d0_2 {
    @JvmField val b: MutableSet<Any?> = ArraySet()
}
