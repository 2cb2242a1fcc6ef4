package app.mappers

import nu.veldezo.event_core.data.model.RankingPagedCollection

/**
 * Maps filter state for display; [kind] picks the mapping. 13: a (filter, ranking) pair to the
 * number of participants the filtered ranking holds, or null while none is loaded.
 */
class FilterMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        13 -> ((value as Pair<*, *>).second as? RankingPagedCollection<*>)?.let { it.pagination?.total ?: it.items.size }
        else -> throw IllegalArgumentException("unknown filter mapper $kind")
    }
}
