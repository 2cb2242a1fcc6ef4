/*
 * Caches one timetable per participation. replaceTimetable overwrites on a key conflict, and
 * observeTimetable streams the row, which is null until stored.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.TimetableCache

@Dao
interface TimetableCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceTimetable(cache: TimetableCache)

    @Query("SELECT * FROM timetable WHERE participationId = :participationId")
    fun observeTimetable(participationId: Long): LiveData<TimetableCache?>
}
