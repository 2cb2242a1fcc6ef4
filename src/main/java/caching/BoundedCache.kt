package caching

/** A least-recently-used map that drops its eldest entry once it holds more than maxSize entries. */
class BoundedCache<K, V>(private val maxSize: Long) : LinkedHashMap<K, V>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
