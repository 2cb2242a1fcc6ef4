/*
 * Works out how large a builder's array grows to hold minCapacity elements.
 */
package com.google.common.collect

/** ImmutableCollection.Builder.expandedCapacity. */
object C_2 {
    @JvmStatic
    fun f(oldCapacity: Int, minCapacity: Int): Int {
        if (minCapacity < 0) throw AssertionError("cannot store more than MAX_VALUE elements")
        // Grows by half plus one: an old capacity of 10 gives 16.
        var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
        // If that is too small, it takes the next power of two: min 40 gives highestOneBit(39) =
        // 32, shifted to 64.
        if (newCapacity < minCapacity) newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
        // An overflowed result is capped at Int.MAX_VALUE.
        if (newCapacity < 0) newCapacity = Int.MAX_VALUE
        return newCapacity
    }
}
