package g0

/**
 * androidx.collection's MutableScatterMap with its table open to callers: a = metadata (see [Slots]),
 * b = keys, c = values; d = find-or-claim slot (claimed: the slot inverted), e = get, g = remove,
 * h = remove the entry in a slot.
 */
class A_2 {
    @JvmField var a: LongArray = Slots.metadata(7)
    @JvmField var b: Array<Any?> = arrayOfNulls(7)
    @JvmField var c: Array<Any?> = arrayOfNulls(7)

    fun d(key: Any?): Int {
        val found = Slots.find(a, b, key)
        if (found >= 0) return found
        var slot = Slots.free(a)
        if (slot < 0) {
            grow()
            slot = Slots.free(a)
        }
        Slots.set(a, slot, Slots.hash(key))
        b[slot] = key
        return slot.inv()
    }

    fun e(key: Any?): Any? {
        val i = Slots.find(a, b, key)
        return if (i >= 0) c[i] else null
    }

    fun g(key: Any?): Any? {
        val i = Slots.find(a, b, key)
        if (i < 0) return null
        val old = c[i]
        h(i)
        return old
    }

    fun h(slot: Int) {
        Slots.set(a, slot, Slots.DELETED)
        b[slot] = null
        c[slot] = null
    }

    private fun grow() {
        val oldMeta = a
        val oldKeys = b
        val oldValues = c
        val capacity = Slots.capacity(oldMeta) * 2 + 1
        a = Slots.metadata(capacity)
        b = arrayOfNulls(capacity)
        c = arrayOfNulls(capacity)
        var next = 0
        for (i in 0 until Slots.capacity(oldMeta)) {
            if (Slots.get(oldMeta, i) < 0x80L) {
                Slots.set(a, next, Slots.get(oldMeta, i))
                b[next] = oldKeys[i]
                c[next++] = oldValues[i]
            }
        }
    }
}
