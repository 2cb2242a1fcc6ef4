package com.google.android.gms.internal.play_billing

/** The iterator of play_billing's ImmutableList ([d_2]) under its R8 name. */
class b_2(private val list: List<Any?>) : Iterator<Any?> {
    private var next = 0

    override fun hasNext(): Boolean = next < list.size

    override fun next(): Any? = if (hasNext()) list[next++] else throw NoSuchElementException()
}
