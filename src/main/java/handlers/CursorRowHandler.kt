/*
 * Turns drop-counter rows into a ClientMetrics report. Rows are grouped by log source into
 * bySource, and each group becomes one LogSourceMetrics appended to holder. The holder is then
 * sealed, and its window, source metrics, global metrics and namespace build the report.
 */
package handlers

import android.database.Cursor
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import messaging.ValueHolder
import persistence.EventStore

/**
 * Reads the rows (log_source, reason, events_dropped_count) of [store]'s drop counters into
 * [bySource] and builds the client metrics report from them and [holder] ([kind] the holder's use).
 */
class CursorRowHandler(
    private val store: EventStore,
    private val bySource: MutableMap<Any?, Any?>,
    private val holder: ValueHolder,
    private val kind: Int,
) : (Cursor) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cursor: Cursor): Any? {
        // Reads from the cursor's current position onward. The columns are 0 the source, 1 the
        // reason code and 2 the dropped count.
        while (cursor.moveToNext()) {
            val source = cursor.getString(0)
            // A code with no matching Reason becomes REASON_UNKNOWN. Column 1 is read again for
            // each enum value compared.
            val reason = LogEventDropped.Reason.values().firstOrNull { it.number == cursor.getInt(1) } ?: LogEventDropped.Reason.REASON_UNKNOWN
            val dropped = LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(cursor.getLong(2)).build()
            (bySource.getOrPut(source) { ArrayList<LogEventDropped>() } as MutableList<LogEventDropped>).add(dropped)
        }
        // Every entry in bySource becomes a LogSourceMetrics, including any it held before this
        // call.
        for ((source, events) in bySource) {
            holder.logSourceMetrics.add(
                LogSourceMetrics.newBuilder().setLogSource(source as String).setLogEventDroppedList(events as List<LogEventDropped>).build(),
            )
        }
        holder.sealed = true
        return ClientMetrics.newBuilder()
            .setWindow(holder.window)
            .setLogSourceMetricsList(holder.logSourceMetrics)
            .setGlobalMetrics(holder.globalMetrics)
            .setAppNamespace(holder.appNamespace)
            .build()
    }
}
