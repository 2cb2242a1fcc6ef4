/*
 * Keeps the event filter in Room, and observing returns only the first row (LIMIT 1), which is
 * null while the table is empty.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.EventFilter

@Dao
interface EventFilterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEventFilter(filter: EventFilter)

    @Query("SELECT * FROM event_filter LIMIT 1")
    fun observeEventFilter(): LiveData<EventFilter?>
}
