/*
 * Reads and writes the transport runtime's SQLite tables through the helper's writable database.
 * loadEvents first resolves a DeliveryContext to its transport_contexts row, then rebuilds
 * EventInternal records from that context's inline event rows. recordLogEventDropped keeps one
 * running count per log source and reason inside a transaction, and toIdList formats stored
 * events' row ids as an SQL list.
 */
package eventstore

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Base64
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.util.PriorityMapping
import transport.DeliveryContext

/** The transport runtime's SQLite event store: events per transport context and dropped-event counts. */
class EventStore(private val openHelper: SQLiteOpenHelper, @JvmField val config: Config = Config()) {
    class Config(@JvmField val loadBatchSize: Int = 200)

    fun getDatabase(): SQLiteDatabase = openHelper.writableDatabase

    /** Up to [limit] inline events of [context], oldest rows first. */
    fun loadEvents(db: SQLiteDatabase, context: DeliveryContext, limit: Int): MutableList<StoredEvent> {
        val events = ArrayList<StoredEvent>()
        // An unknown context yields an empty list without querying the events table.
        val contextId = contextId(db, context) ?: return events
        db.query("events", arrayOf("_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code"),
            "context_id = ? AND inline = 1", arrayOf(contextId.toString()), null, null, null, limit.toString()).use { cursor ->
            while (cursor.moveToNext()) {
                val builder = EventInternal.builder()
                    .setTransportName(cursor.getString(1))
                    .setEventMillis(cursor.getLong(2))
                    .setUptimeMillis(cursor.getLong(3))
                    .setEncodedPayload(EncodedPayload(Encoding.of(cursor.getString(4) ?: "proto"), cursor.getBlob(5)))
                // The code column may be null; a null leaves the builder's code unset rather than
                // setting it to 0.
                if (!cursor.isNull(6)) builder.setCode(cursor.getInt(6))
                events.add(StoredEvent(cursor.getLong(0), context, builder.build()))
            }
        }
        return events
    }

    fun recordLogEventDropped(count: Long, reason: LogEventDropped.Reason, logSource: String) {
        val db = getDatabase()
        // The reason is matched by its number, the same value that is stored on insert.
        val args = arrayOf(logSource, reason.number.toString())
        db.beginTransaction()
        try {
            // Checking and then writing inside one transaction keeps a single row per source and
            // reason.
            val exists = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args).use { it.count > 0 }
            if (exists) {
                // count is a Long, so interpolating it only puts digits into the SQL text, while
                // source and reason stay bound arguments.
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + $count WHERE log_source = ? AND reason = ?", args)
            } else {
                db.insert("log_event_dropped", null, ContentValues().apply {
                    put("log_source", logSource)
                    put("reason", reason.number)
                    put("events_dropped_count", count)
                })
            }
            db.setTransactionSuccessful()
        } finally {
            // If setTransactionSuccessful was not reached, as after an exception, endTransaction
            // rolls back either branch.
            db.endTransaction()
        }
    }

    private fun contextId(db: SQLiteDatabase, context: DeliveryContext): Long? {
        // Matches the backend and the priority, with the priority stored as its integer mapping.
        val selection = StringBuilder("backend_name = ? and priority = ?")
        val args = arrayListOf(context.backendName, PriorityMapping.toInt(context.priority).toString())
        // Extras are matched by their Base64 text. Null extras need "is null" because "= ?" never
        // matches NULL in SQL.
        if (context.extras != null) {
            selection.append(" and extras = ?")
            args.add(Base64.encodeToString(context.extras, Base64.DEFAULT))
        } else {
            selection.append(" and extras is null")
        }
        return db.query("transport_contexts", arrayOf("_id"), selection.toString(), args.toTypedArray(), null, null, null).use {
            // Only the first matching context row is used.
            if (it.moveToNext()) it.getLong(0) else null
        }
    }

    /**
     * For example, events with ids 4 and 9 give "(4,9)", and no events give "()".
     */
    companion object {
        /** "(id1,id2,...)" of [events]. */
        @JvmStatic
        fun toIdList(events: Iterable<StoredEvent>): String = events.joinToString(",", "(", ")") { it.id.toString() }
    }
}
