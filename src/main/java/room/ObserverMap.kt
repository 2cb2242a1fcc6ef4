package room

import iteration.EntryIterator

/** The invalidation tracker's observers by key; iteration runs over a snapshot ([EntryIterator]). */
class ObserverMap : Iterable<Map.Entry<*, *>> {
    private val map = LinkedHashMap<Any, ObserverWrapper>()

    fun put(key: Any, wrapper: ObserverWrapper) = synchronized(this) { map.put(key, wrapper) }

    fun remove(key: Any) = synchronized(this) { map.remove(key) }

    override fun iterator(): Iterator<Map.Entry<*, *>> = EntryIterator(map.entries)
}
