/*
 * Saves one event's settings and reads them back once by eventId from a coroutine. get yields null
 * when none are stored.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.EventSettings

@Dao
interface EventSettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(settings: EventSettings)

    @Query("SELECT * FROM event_settings WHERE eventId = :eventId")
    suspend fun get(eventId: Long): EventSettings?
}
