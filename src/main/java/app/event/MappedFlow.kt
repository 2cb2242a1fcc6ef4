package app.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow mapped from [source]; [kind] picks the mapping:
 * - 0: cached timeline -> the timeline (null until one is cached).
 */
class MappedFlow(val source: Flow<*>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            collector.emit(
                when (kind) {
                    0 -> (value as app.entity.TimelineCache?)?.timeline
                    else -> throw IllegalArgumentException("MappedFlow kind $kind")
                }
            )
        }
    }
}
