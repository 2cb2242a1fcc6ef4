/*
 * Wraps a list read-only; size and get go straight to it.
 */
package com.google.android.gms.internal.play_billing

/** play_billing's ImmutableList under its R8 name. */
class d_2(private val items: List<Any?>) : AbstractList<Any?>() {
    override val size: Int get() = items.size

    override fun get(index: Int): Any? = items[index]

    /**
     * b_2 walks this list through get with its own cursor.
     */
    override fun iterator(): Iterator<Any?> = b_2(this)
}
