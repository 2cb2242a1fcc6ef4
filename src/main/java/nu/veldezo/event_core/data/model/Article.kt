package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.ZonedDateTime

data class Article(
    val id: Long,
    val title: String,
    val body: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "published_at") val publishedAt: ZonedDateTime? = null,
    @Json(name = "button_text") val buttonText: String? = null,
    @Json(name = "button_url") val buttonUrl: String? = null
)
