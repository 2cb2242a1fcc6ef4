/*
 * Caches races: a batch insert, a LiveData list of one event's races, and single-race reads by id,
 * either once or observed.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Race

@Dao
interface RaceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(races: List<Race>)

    @Query("SELECT * FROM race WHERE eventId = :eventId")
    fun observeByEvent(eventId: Long): LiveData<List<Race>>

    /**
     * Returns null when the race is not cached.
     */
    @Query("SELECT * FROM race WHERE id = :id")
    suspend fun get(id: Long): Race?

    @Query("SELECT * FROM race WHERE id = :id")
    fun observe(id: Long): LiveData<Race?>
}
