/*
 * Caches race participants and serves them as one-shot coroutine reads, LiveData streams and one
 * blocking read. Writes come in three kinds: insert and save replace a conflicting row, upsert
 * updates that row in place, and update changes only rows that already exist. followed = 1 selects
 * the participants the user follows, across all races or within one race.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import nu.veldezo.event_core.data.model.Participant

@Dao
interface ParticipantDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(participant: Participant)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(participants: List<Participant>)

    @Upsert
    suspend fun upsert(participants: List<Participant>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(participant: Participant)

    @Update
    suspend fun update(participant: Participant)

    /**
     * Deletes the participants of every race, not only one race's.
     */
    @Query("DELETE FROM participant")
    suspend fun clear()

    @Query("SELECT * FROM participant WHERE id = :id")
    fun observeParticipant(id: Long): LiveData<Participant?>

    @Query("SELECT * FROM participant WHERE id = :id")
    suspend fun getById(id: Long): Participant?

    @Query("SELECT * FROM participant WHERE id = :id")
    suspend fun getParticipant(id: Long): Participant?

    @Query("SELECT * FROM participant WHERE followed = 1")
    fun followed(): LiveData<List<Participant>>

    @Query("SELECT * FROM participant WHERE followed = 1 AND raceId = :raceId")
    fun followedByRace(raceId: Long): LiveData<List<Participant>>

    @Query("SELECT * FROM participant WHERE followed = 1 AND raceId = :raceId")
    suspend fun getFollowedByRace(raceId: Long): List<Participant>

    /**
     * The element type is nullable, but Room emits an empty list when the race has no
     * participants.
     */
    @Query("SELECT * FROM participant WHERE raceId = :raceId")
    fun observeByRace(raceId: Long): LiveData<List<Participant>?>

    /** The race's cached participants, read on the calling thread. */
    @Query("SELECT * FROM participant WHERE raceId = :raceId")
    fun byRaceNow(raceId: Long): List<Participant>
}
