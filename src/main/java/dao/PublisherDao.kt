/*
 * Blocking create, read, update and delete over publisher records. insert overwrites a row with
 * the same key, and update and delete locate rows by primary key.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import entity.PublisherRecord

@Dao
interface PublisherDao {
    @Query("SELECT * FROM publisher")
    fun getAllPublishers(): List<PublisherRecord>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: PublisherRecord)

    @Update
    fun update(item: PublisherRecord)

    @Delete
    fun delete(item: PublisherRecord)
}
