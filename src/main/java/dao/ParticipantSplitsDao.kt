/*
 * Caches each participant's splits as one row and streams it by participantId as LiveData, which
 * is null until splits are stored.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.ParticipantSplitsCache

@Dao
interface ParticipantSplitsDao {
    /** Replaces the cached splits of one participant. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceSplits(cache: ParticipantSplitsCache)

    /**
     * Re-emits whenever participant_splits changes, including writes for other participants.
     */
    @Query("SELECT * FROM participant_splits WHERE participantId = :participantId")
    fun observeParticipantSplits(participantId: Long): LiveData<ParticipantSplitsCache?>
}
