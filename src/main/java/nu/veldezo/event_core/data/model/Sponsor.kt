package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

@Entity(tableName = "sponsor")
data class Sponsor(
    @PrimaryKey val id: Long,
    val name: String,
    @Json(name = "logo_url") val logoUrl: String? = null,
    val url: String? = null
) {
    /** The sponsor's website, opened when its row is tapped. */
    val website: String? get() = url
}
