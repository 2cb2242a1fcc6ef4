/*
 * Keeps one info row per race, written with REPLACE and read once by raceId, which gives null when
 * absent.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.RaceInfo

@Dao
interface RaceInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: RaceInfo)

    @Query("SELECT * FROM race_info WHERE raceId = :raceId")
    suspend fun get(raceId: Long): RaceInfo?
}
