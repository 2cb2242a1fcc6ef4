/*
 * The role a profile takes in one event's settings.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class ProfileRole {
    @Json(name = "participant") PARTICIPANT,
    @Json(name = "supporter") SUPPORTER,
    @Json(name = "volunteer") VOLUNTEER
}
