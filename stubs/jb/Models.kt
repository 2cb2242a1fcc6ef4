// Stand-in for the Close Channel SDK's chat models (its R8 package `jb`; the SDK is not served): plain data as the SDK's API hands it out.
package jb

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import java.util.Date
import java.util.TimeZone

/** A show: the event's chat flow at a venue, with its date in the venue's time zone and its chat's background colour (ARGB). */
data class Show(val id: Long, val name: String, val venueName: String, val date: Date, val timeZone: TimeZone, val color: Int = -1)

/** A chat of a show and the user ids taking part in it; also the row the SDK's chat store keeps (`entity.Chat`). */
@Entity(tableName = "chat")
@TypeConverters(ChatMembersConverter::class)
data class Chat(@PrimaryKey val id: Long, val showId: Long, val members: List<String>)

/** Room: a chat's member ids are stored as one comma-separated column. */
class ChatMembersConverter {
    @TypeConverter fun fromMembers(members: List<String>): String = members.joinToString(",")
    @TypeConverter fun toMembers(column: String): List<String> = if (column.isEmpty()) emptyList() else column.split(",")
}

/** One message of a chat: its kind (text, image, shop product, survey …), who sent it and when. */
data class ChatMessage(
    val id: Long, val chatId: Long, val type: String, val origin: String, val date: Date, val text: String? = null,
    val title: String? = null, val buttonLabel: String? = null, val url: String? = null,
    val uuid: String = id.toString(), val imageVersion: Long = 0,
)

/** A product sold in a chat's shop; price in the currency's minor unit. */
data class ProductInfo(
    val id: Long, val name: String?, val currency: String?, val price: Int?,
    val title: String? = name, val description: String? = null, val buttonTitle: String? = null,
    val minQuantity: Int = 1, val maxQuantity: Int = 1, val defaultQuantity: Int = minQuantity,
    val uuid: String = id.toString(),
)

/** The chat user's profile. */
data class UserProfile(val id: String, val name: String?, val phoneNumber: String?)

/** A question of a chat survey and its kind (text, choice, rating …). */
data class SurveyQuestion(val id: Long, val name: String, val type: String, val order: Int = 0) {
    /** The question as shown: a selector's option text, "|" between its parts. */
    val text: String get() = name
}
