/*
 * Looks keys up in a map held in a volatile field; find returns null for any key the map lacks.
 */
package cache

import key.CacheKey
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class TypeCache {
    @Volatile
    private var current: Any = emptyMap<Any, Any>()

    fun find(key: CacheKey): Any? = (current as Map<*, *>)[key]

    companion object {
        @Suppress("unused")
        private val current_updater: AtomicReferenceFieldUpdater<TypeCache, Any> =
            AtomicReferenceFieldUpdater.newUpdater(TypeCache::class.java, Any::class.java, "current")
    }
}
