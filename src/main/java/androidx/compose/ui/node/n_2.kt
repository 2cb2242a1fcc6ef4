package androidx.compose.ui.node

import P0.l_2

/** A node that hands its work to [delegates]: it is of all their kinds; [o] the first, the others follow as its children. */
class n_2(delegates: List<l_2>) : l_2(delegates.fold(0) { kinds, node -> kinds or node.c_2 }) {
    @JvmField val o: l_2? = delegates.firstOrNull()

    init {
        delegates.zipWithNext { first, next -> first.f_2 = next }
    }
}
