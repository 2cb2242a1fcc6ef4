package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** Unknown JSON values read as TRACX. */
enum class DynamicOverlayType {
    @Json(name = "tracx") TRACX,
    @Json(name = "event") EVENT
}
