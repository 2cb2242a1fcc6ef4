/*
 * Gives the invalidation tracker one object for Room's transaction and open checks, its queries
 * and the writable database.
 */
package room

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.locks.ReentrantReadWriteLock

/** The Room database an invalidation tracker works on, with the close lock its refresh takes. */
class TrackedDatabase(@JvmField val room: RoomDatabase) {
    /**
     * Each wrapper creates its own lock, so it only coordinates code that shares this instance.
     */
    @JvmField val readWriteLock = ReentrantReadWriteLock()

    fun inTransaction(): Boolean = room.inTransaction()

    fun isOpen(): Boolean = room.isOpen

    fun openHelper(): Helper = Helper(room.openHelper)

    fun query(query: SupportSQLiteQuery): Cursor = room.query(query)

    class Helper(private val helper: SupportSQLiteOpenHelper) {
        // Getting the writable database may open or create the database file.
        fun writableDatabase(): SupportSQLiteDatabase = helper.writableDatabase
    }
}
