package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** The content of a profile's QR code (JSON, after decryption). */
data class ProfileQr(
    @Json(name = "profile_id") val profileId: Long,
    @Json(name = "event_id") val eventId: Long? = null,
    @Json(name = "participant_id") val participantId: Long? = null
)
