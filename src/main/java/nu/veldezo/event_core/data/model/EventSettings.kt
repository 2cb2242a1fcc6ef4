package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

/** The signed-in user's settings for one event. */
@Entity(tableName = "event_settings")
data class EventSettings(
    @PrimaryKey @Json(name = "event_id") val eventId: Long = 0,
    val role: ProfileRole? = null,
    val newsletter: Boolean? = null,
    @Json(name = "general_updates") val generalUpdates: Boolean? = null,
    @Json(name = "live_tracking_updates") val trackingUpdates: Boolean? = null,
    @Json(name = "onboarding_part") val onboardingPart: OnboardingPart? = null
)
