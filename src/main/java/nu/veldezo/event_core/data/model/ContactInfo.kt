package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

/** An event's contact details. */
@Entity(tableName = "contact_info")
data class ContactInfo(
    @PrimaryKey @Json(name = "event_id") val eventId: Long = 0,
    val url: String = "",
    val email: String? = null,
    val phone: String? = null,
    @Json(name = "social_links") val socialLinks: List<SocialLink> = emptyList()
)
