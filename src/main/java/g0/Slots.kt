package g0

/**
 * The slot table layout of androidx.collection's scatter map/set, which callers walk directly: one
 * metadata byte per slot in [LongArray] groups of 8, a byte below 0x80 marks a full slot (its key's
 * low hash bits), 0x80 an empty one, 0xFE a deleted one, 0xFF the sentinel after the last slot.
 */
internal object Slots {
    const val EMPTY = 0x80L
    const val DELETED = 0xFEL
    private const val SENTINEL = 0xFFL

    /** Metadata for [capacity] slots (2^n - 1): all empty, the sentinel after them. */
    fun metadata(capacity: Int): LongArray {
        val m = LongArray((capacity + 1) / 8 + 1) { -0x7f7f7f7f7f7f7f80L }
        set(m, capacity, SENTINEL)
        return m
    }

    fun get(m: LongArray, slot: Int): Long = (m[slot shr 3] ushr ((slot and 7) shl 3)) and 0xFFL

    fun set(m: LongArray, slot: Int, value: Long) {
        val shift = (slot and 7) shl 3
        m[slot shr 3] = (m[slot shr 3] and (0xFFL shl shift).inv()) or (value shl shift)
    }

    fun capacity(m: LongArray): Int = (m.size - 1) * 8 - 1

    fun hash(key: Any?): Long = ((key?.hashCode() ?: 0) and 0x7F).toLong()

    /** The full slot holding [key], or -1. */
    fun find(m: LongArray, keys: Array<Any?>, key: Any?): Int {
        for (i in 0 until capacity(m)) if (get(m, i) < 0x80L && keys[i] == key) return i
        return -1
    }

    /** The first slot that isn't full, or -1. */
    fun free(m: LongArray): Int {
        for (i in 0 until capacity(m)) if (get(m, i) >= 0x80L) return i
        return -1
    }
}
