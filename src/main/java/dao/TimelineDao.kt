/*
 * Caches one timeline row: insert replaces by key, observeTimeline reads the first row as
 * LiveData, and deleteAll empties the table.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.TimelineCache

@Dao
interface TimelineDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(timeline: TimelineCache)

    @Query("SELECT * FROM timeline LIMIT 1")
    fun observeTimeline(): LiveData<TimelineCache?>

    @Query("DELETE FROM timeline")
    suspend fun deleteAll()
}
