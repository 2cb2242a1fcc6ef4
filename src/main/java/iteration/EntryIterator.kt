package iteration

/** Iterates a map's entries over a snapshot, so entries added or removed meanwhile don't break it. */
class EntryIterator(entries: Collection<Map.Entry<*, *>>) : Iterator<Map.Entry<*, *>> {
    private val snapshot = entries.toList().iterator()

    override fun hasNext(): Boolean = snapshot.hasNext()

    override fun next(): Map.Entry<*, *> = snapshot.next()
}
