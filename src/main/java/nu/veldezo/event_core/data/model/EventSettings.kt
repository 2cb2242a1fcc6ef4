package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** The signed-in user's settings for one event. */
data class EventSettings(
    @Json(name = "event_id") val eventId: Long? = null,
    val role: ProfileRole? = null,
    val newsletter: Boolean? = null,
    @Json(name = "general_updates") val generalUpdates: Boolean? = null,
    @Json(name = "tracking_updates") val trackingUpdates: Boolean? = null,
    @Json(name = "onboarding_part") val onboardingPart: OnboardingPart? = null
)
