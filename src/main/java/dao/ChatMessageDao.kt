package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import entity.Link

@Dao
interface ChatMessageDao {
    /** The messages the user sent, as the backend confirmed them. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(messages: List<Link>)
}
