/*
 * Stores the profile row and reads it back either as LiveData or once from a coroutine. Both reads
 * return null on an empty table.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Profile

/** Holds the one signed-in profile. */
@Dao
interface ProfileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(profile: Profile)

    /**
     * Observers see null after clear, then the new profile after the next insert.
     */
    @Query("SELECT * FROM profile LIMIT 1")
    fun observeProfile(): LiveData<Profile?>

    @Query("SELECT * FROM profile LIMIT 1")
    suspend fun getProfile(): Profile?

    @Query("DELETE FROM profile")
    suspend fun clear()
}
