package caching

/** A least-recently-used map that drops its eldest entry once it holds more than maxSize entries. */
class BoundedCache(private val maxSize: Long) : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
}
