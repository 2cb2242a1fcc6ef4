package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** An event's contact details. */
data class ContactInfo(
    val url: String? = null,
    val email: String? = null,
    val phone: String? = null,
    @Json(name = "social_links") val socialLinks: List<SocialLink> = emptyList()
)
