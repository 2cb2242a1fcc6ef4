package persistence

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.time.Clock

/** The transport runtime's SQLite event store: its [database], [clock] and [config]. */
class EventStore(@JvmField val database: SQLiteDatabase, @JvmField val clock: Clock, @JvmField val config: Config) {
    /** How long (ms) events are kept before clean-up. */
    class Config(@JvmField val eventCleanUpAge: Long)

    /** Adds [count] events of [logSource] dropped for [reason] to the drop counters. */
    fun recordDropped(count: Int, reason: LogEventDropped.Reason, logSource: String) {
        inTransaction { db ->
            val args = arrayOf(logSource, reason.number.toString())
            val exists = tryWithCursor(
                db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args),
            ) { it.count > 0 } as Boolean
            if (exists) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + $count WHERE log_source = ? AND reason = ?", args)
            } else {
                db.insert("log_event_dropped", null, android.content.ContentValues().apply {
                    put("log_source", logSource)
                    put("reason", reason.number)
                    put("events_dropped_count", count)
                })
            }
        }
    }

    /** Runs [block] on the database in one transaction and returns its result. */
    fun inTransaction(block: (SQLiteDatabase) -> Any?): Any? {
        database.beginTransaction()
        try {
            val result = block(database)
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }

    companion object {
        /** [handler]'s result on [cursor], which is closed afterwards. */
        @JvmStatic
        fun tryWithCursor(cursor: Cursor, handler: (Cursor) -> Any?): Any? = cursor.use { handler(it) }
    }
}
