package entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import java.util.Date

/** A calendar event the chat offers to copy; [time] mirrors [date] in milliseconds. */
@Entity(tableName = "chat_link")
@TypeConverters(LinkDateConverter::class)
data class Link(
    @PrimaryKey val id: Long,
    val title: String? = null,
    val url: String? = null,
    val date: Date
) {
    var time: Long = date.time
}

/** Room: [Link.date] is stored as milliseconds. */
class LinkDateConverter {
    @TypeConverter fun fromDate(v: Date?): Long? = v?.time
    @TypeConverter fun toDate(v: Long?): Date? = v?.let { Date(it) }
}
