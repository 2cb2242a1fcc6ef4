/*
 * Stores one metadata row per event and streams it by eventId. The LiveData value is null until a
 * row is inserted.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.ShortcutMeta

@Dao
interface ShortcutMetaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(meta: ShortcutMeta)

    @Query("SELECT * FROM shortcut_meta WHERE eventId = :eventId")
    fun observe(eventId: Long): LiveData<ShortcutMeta?>
}
