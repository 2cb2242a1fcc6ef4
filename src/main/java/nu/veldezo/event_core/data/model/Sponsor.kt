package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

data class Sponsor(
    val id: Long,
    val name: String,
    @Json(name = "logo_url") val logoUrl: String? = null,
    val url: String? = null
)
