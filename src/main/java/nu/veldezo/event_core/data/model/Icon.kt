package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** Icons the backend names for timing loops and points of interest; unknown names read as null. */
enum class Icon {
    @Json(name = "start") START,
    @Json(name = "finish") FINISH,
    @Json(name = "split") SPLIT,
    @Json(name = "water") WATER,
    @Json(name = "food") FOOD,
    @Json(name = "medical") MEDICAL,
    @Json(name = "toilet") TOILET,
    @Json(name = "info") INFO,
    @Json(name = "parking") PARKING,
    @Json(name = "transition") TRANSITION
}
