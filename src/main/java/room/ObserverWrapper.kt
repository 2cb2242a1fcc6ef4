package room

/** An invalidation observer with the ids of the tables it watches; notifyTables tells it which of them changed. */
class ObserverWrapper(@JvmField val tableIds: IntArray, private val onChange: (Set<Int>) -> Unit) {
    fun notifyTables(invalidatedTableIds: Set<Int>) {
        val changed = tableIds.filter { it in invalidatedTableIds }.toSet()
        if (changed.isNotEmpty()) onChange(changed)
    }
}
