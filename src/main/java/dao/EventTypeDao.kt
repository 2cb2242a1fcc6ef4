/*
 * Plain create, read, update and delete over event type translations, all as blocking calls.
 * update and delete match rows by primary key and change nothing when no row matches.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import entity.EventTypeTranslation

@Dao
interface EventTypeDao {
    @Query("SELECT * FROM event_type_translation")
    fun getAll(): List<EventTypeTranslation>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: EventTypeTranslation)

    @Update
    fun update(item: EventTypeTranslation)

    @Delete
    fun delete(item: EventTypeTranslation)
}
