package util.mapview

/** Holds at most one value; [modCount] counts its changes so a [ModCountIterator] over it fails fast. */
class SingletonMap {
    @JvmField var value: Any? = null
    @JvmField var modCount = 0

    fun clear() {
        value = null
        modCount++
    }
}
