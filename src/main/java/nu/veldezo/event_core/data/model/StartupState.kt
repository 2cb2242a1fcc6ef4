package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** Where the app starts, kept as JSON under "startup_state" in the saved state. */
data class StartupState(
    @Json(name = "event_id") val eventId: Long? = null,
    @Json(name = "participant_id") val participantId: Long? = null,
    @Json(name = "race_id") val raceId: Long? = null,
    @Json(name = "article_id") val articleId: Long? = null
)
