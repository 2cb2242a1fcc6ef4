package ii

import androidx.lifecycle.m0_2

/** A builder collecting view-model initializers: [a] those added so far, in order. */
class a_2 {
    @JvmField val a: MutableList<m0_2> = mutableListOf()
}
