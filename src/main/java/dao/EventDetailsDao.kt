/*
 * Caches events in Room: insert replaces by key, get reads an event once from a coroutine, and
 * observe streams the same row as LiveData.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Event

@Dao
interface EventDetailsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(event: Event)

    /**
     * Returns null when no event with this id is cached.
     */
    @Query("SELECT * FROM event WHERE id = :id")
    suspend fun get(id: Long): Event?

    @Query("SELECT * FROM event WHERE id = :id")
    fun observe(id: Long): LiveData<Event?>
}
