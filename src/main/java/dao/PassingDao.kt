/*
 * Writes and reads the same live_passing table as LivePassingDao, but only through suspend calls
 * that return snapshots.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.LivePassing

/** Passings of a race kept for the replay. */
@Dao
interface PassingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(passings: List<LivePassing>)

    /**
     * Returns the race's passings oldest first, or an empty list when there are none.
     */
    @Query("SELECT * FROM live_passing WHERE raceId = :raceId ORDER BY timestamp")
    suspend fun getByRace(raceId: Long): List<LivePassing>
}
