package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Sponsor

@Dao
interface SponsorDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(sponsors: List<Sponsor>)

    @Query("SELECT * FROM sponsor")
    fun observeSponsors(): LiveData<List<Sponsor>>

    /** Drops the stored sponsors so the next read fetches them again. */
    @Query("DELETE FROM sponsor")
    suspend fun refresh()
}
