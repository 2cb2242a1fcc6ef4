/*
 * Caches the shortcut list: a batch insert, a LiveData stream of all rows, and clear, which
 * empties the table for every observer.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Shortcut

@Dao
interface ShortcutDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shortcuts: List<Shortcut>)

    @Query("SELECT * FROM shortcut")
    fun observeShortcuts(): LiveData<List<Shortcut>>

    @Query("DELETE FROM shortcut")
    suspend fun clear()
}
