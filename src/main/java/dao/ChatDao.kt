/*
 * Reads and writes single chats with blocking calls, so callers must stay off the main thread,
 * where Room refuses queries by default.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.Chat

@Dao
interface ChatDao {
    @Query("SELECT * FROM chat WHERE id = :id")
    fun get(id: Long): Chat?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chat: Chat)
}
