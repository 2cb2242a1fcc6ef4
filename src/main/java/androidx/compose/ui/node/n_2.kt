package androidx.compose.ui.node

import P0.l_2

/** DelegatingNode under its R8 name: it is of all its [delegates]' kinds; [o] the first, the others follow as its children. */
open class n_2(delegates: List<l_2> = emptyList()) : l_2(delegates.fold(0) { kinds, node -> kinds or node.c_2 }) {
    @JvmField var o: l_2? = delegates.firstOrNull()

    init {
        delegates.zipWithNext { first, next -> first.f_2 = next }
    }
}
