/*
 * Caches notifications: batches are inserted, one event's list is observed newest first, single
 * items are marked read, and the table can be emptied.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Notification

@Dao
interface NotificationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(notifications: List<Notification>)

    @Query("SELECT * FROM notification WHERE eventId = :eventId ORDER BY createdAt DESC")
    fun observeNotifications(eventId: Long): LiveData<List<Notification>>

    /**
     * Sets read to 1 for one id. An unknown id changes nothing.
     */
    @Query("UPDATE notification SET read = 1 WHERE id = :id")
    suspend fun markAsRead(id: Long)

    /**
     * Removes the notifications of every event, not only one event's.
     */
    @Query("DELETE FROM notification")
    suspend fun clear()
}
