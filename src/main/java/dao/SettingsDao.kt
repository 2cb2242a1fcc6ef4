/*
 * Shares the event_settings table with EventSettingsDao and adds a LiveData read per event plus a
 * clear.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.EventSettings

/** The signed-in user's per-event settings. */
@Dao
interface SettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(settings: EventSettings)

    @Query("SELECT * FROM event_settings WHERE eventId = :eventId")
    fun observe(eventId: Long): LiveData<EventSettings?>

    /**
     * Removes the settings of all events at once.
     */
    @Query("DELETE FROM event_settings")
    suspend fun clear()
}
