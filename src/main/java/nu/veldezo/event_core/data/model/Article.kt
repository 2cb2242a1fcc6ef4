/*
 * Defines the article kept in Room's "article" table and read from JSON, with snake_case keys
 * mapped by @Json. Its body is wrapped for display as HTML.
 */
package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import java.time.ZonedDateTime

@Entity(tableName = "article")
data class Article(
    @PrimaryKey val id: Long,
    val title: String,
    val body: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "published_at") val publishedAt: ZonedDateTime? = null,
    @Json(name = "button_text") val buttonText: String? = null,
    @Json(name = "button_url") val buttonUrl: String? = null
) {
    /** The article's text as the sheets show it (HTML). */
    val description: ArticleDescription get() = ArticleDescription(body.orEmpty())
}

/**
 * Holds the full HTML text; an article without a body gives an empty string.
 */
data class ArticleDescription(val full: String)
