package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** The public profile linked to a participant (or the team it runs for). */
data class ParticipantProfile(
    val id: Long,
    val name: String? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
    val nationality: String? = null,
    @Json(name = "is_private") val isPrivate: Boolean = false,
    @Json(name = "has_details") val hasDetails: Boolean = false
) {
    /** The photo a participant card shows. */
    val imageUrl: String? get() = avatarUrl
}
