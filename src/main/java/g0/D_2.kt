/*
 * A set built on the Slots table. Adding first scans for the element, then claims the first slot
 * that isn't full, growing the table when none is left. Removing marks the slot deleted, so later
 * adds can reuse it. Lookups are linear scans over every slot, not hash probes.
 */
package g0

/**
 * androidx.collection's MutableScatterSet with its table open to callers: a = metadata (see [Slots]),
 * b = elements; a(e) = add, j(e) = remove, g() = isEmpty.
 */
class D_2 {
    @JvmField var a: LongArray = Slots.metadata(7)
    @JvmField var b: Array<Any?> = arrayOfNulls(7)

    fun a(element: Any?): Boolean {
        if (Slots.find(a, b, element) >= 0) return false
        var slot = Slots.free(a)
        if (slot < 0) {
            grow()
            slot = Slots.free(a)
        }
        Slots.set(a, slot, Slots.hash(element))
        b[slot] = element
        return true
    }

    fun j(element: Any?): Boolean {
        val i = Slots.find(a, b, element)
        if (i < 0) return false
        Slots.set(a, i, Slots.DELETED)
        b[i] = null
        return true
    }

    /**
     * A deleted slot (0xFE) is not below 0x80, so a set holding only deleted slots is empty.
     */
    fun g(): Boolean = (0 until Slots.capacity(a)).none { Slots.get(a, it) < 0x80L }

    private fun grow() {
        val oldMeta = a
        val oldElements = b
        // Seven slots become 15, keeping the capacity at 2^n - 1. Full entries are packed to the
        // front and deleted markers are dropped.
        val capacity = Slots.capacity(oldMeta) * 2 + 1
        a = Slots.metadata(capacity)
        b = arrayOfNulls(capacity)
        var next = 0
        for (i in 0 until Slots.capacity(oldMeta)) {
            if (Slots.get(oldMeta, i) < 0x80L) {
                Slots.set(a, next, Slots.get(oldMeta, i))
                b[next++] = oldElements[i]
            }
        }
    }
}
