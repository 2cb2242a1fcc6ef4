package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** The points of interest of one event, kept as a whole. */
data class PoiCache(
    @Json(name = "event_id") val eventId: Long,
    val pois: List<Poi> = emptyList()
)
