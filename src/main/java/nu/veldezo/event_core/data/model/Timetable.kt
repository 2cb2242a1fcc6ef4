package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.ZonedDateTime

/** One entry of a participation's timetable: what happens when, and where. */
data class Timetable(
    val id: Long,
    val name: String,
    @Json(name = "start_time") val startTime: ZonedDateTime? = null,
    val location: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
)
