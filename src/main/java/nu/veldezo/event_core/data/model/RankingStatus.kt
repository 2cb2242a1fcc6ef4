package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** Unknown JSON values read as UNOFFICIAL. */
enum class RankingStatus {
    @Json(name = "unofficial") UNOFFICIAL,
    @Json(name = "official") OFFICIAL
}
