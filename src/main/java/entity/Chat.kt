package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A Close chat: one conversation of the user with a show (the event's chat flow). */
@Entity(tableName = "chat")
data class Chat(
    @PrimaryKey val id: Long,
    val showId: Long,
    val name: String? = null
)
