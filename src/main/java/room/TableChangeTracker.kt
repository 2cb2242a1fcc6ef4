package room

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Room's invalidation tracker state that its refresh task reads: the database, the statement that
 * clears the modification log's flags (set once initialized), whether a refresh is pending, and the
 * observers.
 */
class TableChangeTracker(@JvmField val database: TrackedDatabase) {
    @JvmField var cleanupStatement: SupportSQLiteStatement? = null
    @JvmField val pendingRefresh = AtomicBoolean(false)
    @JvmField val observerMap = ObserverMap()

    /** Opens the database (which prepares [cleanupStatement]) when it is open; false when it is closed. */
    fun ensureInitialized(): Boolean {
        if (!database.room.isOpen) return false
        if (cleanupStatement == null) {
            val db = database.openHelper().writableDatabase()
            cleanupStatement = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1")
        }
        return true
    }
}
