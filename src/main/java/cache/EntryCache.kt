package cache

import reflection.CachedEntry
import reflection.Declaration
import java.util.concurrent.ConcurrentHashMap

/** The entries made so far, one per declaration. */
object EntryCache {
    @JvmField val entries = ConcurrentHashMap<Declaration, CachedEntry>()
}
