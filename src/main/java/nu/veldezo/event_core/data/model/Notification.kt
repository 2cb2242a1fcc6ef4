/*
 * A stored notification keyed by its id; it is unread until read is set, and eventId stays null
 * when no event is linked.
 */
package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import java.time.ZonedDateTime

@Entity(tableName = "notification")
data class Notification(
    @PrimaryKey val id: Long,
    @Json(name = "event_id") val eventId: Long? = null,
    val title: String? = null,
    val body: String? = null,
    @Json(name = "created_at") val createdAt: ZonedDateTime? = null,
    val read: Boolean = false,
    val category: String? = null
)
