/*
 * Caches live timing passings singly or in batches and streams a race's passings in timestamp
 * order. Passing a null start number to clearPassings deletes nothing, because SQL's = NULL never
 * matches.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.LivePassing

@Dao
interface LivePassingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(passing: LivePassing)

    /**
     * Room writes the whole list in one transaction, and conflicting rows are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(passings: List<LivePassing>)

    /** Drops the passings of one start number in one race. */
    @Query("DELETE FROM live_passing WHERE startNumber = :startNumber AND raceId = :raceId")
    suspend fun clearPassings(startNumber: String?, raceId: Long)

    /**
     * Emits again on every change to live_passing, so new passings reach observers without a
     * reload.
     */
    @Query("SELECT * FROM live_passing WHERE raceId = :raceId ORDER BY timestamp")
    fun observeByRace(raceId: Long): LiveData<List<LivePassing>>
}
