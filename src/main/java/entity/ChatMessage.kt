package entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import types.MessageOrigin
import types.MessageType

/** A message of a Close chat as the chat SDK stores it; text fields may hold `{{key}}` templates until resolved. */
@Entity(tableName = "chat_message")
data class ChatMessage(
    @PrimaryKey val uuid: String,
    val chatId: Long,
    val type: MessageType,
    val origin: MessageOrigin,
    val createdAt: Date,
    var text: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var description: String? = null,
    val conditionJson: String? = null,
) {
    /** The kind of content the message carries, which decides what related data it needs. */
    fun contentType(): MessageType = type
}
