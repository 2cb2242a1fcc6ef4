/*
 * Stores one stats row per participant and observes it by participantId. The LiveData holds null
 * until a row for that participant exists.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.ParticipantMultiSportStats

@Dao
interface ParticipantMultiSportStatsDao {
    /**
     * On a key conflict the earlier stats row is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(stats: ParticipantMultiSportStats)

    @Query("SELECT * FROM participant_multi_sport_stats WHERE participantId = :participantId")
    fun observe(participantId: Long): LiveData<ParticipantMultiSportStats?>
}
