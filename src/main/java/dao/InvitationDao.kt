/*
 * Blocking create, read, update and delete over invitation records. update and delete find rows by
 * primary key, and insert overwrites a row that has the same key.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import entity.InvitationRecord

@Dao
interface InvitationDao {
    @Query("SELECT * FROM invitation")
    fun getAllInvitations(): List<InvitationRecord>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: InvitationRecord)

    @Update
    fun update(item: InvitationRecord)

    @Delete
    fun delete(item: InvitationRecord)
}
