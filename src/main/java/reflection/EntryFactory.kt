package reflection

import cache.EntryCache

object EntryFactory {
    /** Makes the entry of [declaration] and keeps it; when another thread made one first, that one is returned. */
    @JvmStatic
    fun create(declaration: Declaration): CachedEntry =
        EntryCache.entries.putIfAbsent(declaration, CachedEntry(declaration)) ?: EntryCache.entries.getValue(declaration)
}
