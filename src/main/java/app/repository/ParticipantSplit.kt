package app.repository

import com.squareup.moshi.Json
import java.time.Duration
import java.time.ZonedDateTime

/** One split of a participant: the timing loop passed, when, and the time and pace up to it. */
data class ParticipantSplit(
    @Json(name = "timing_loop_id") val timingLoopId: Long? = null,
    val name: String? = null,
    val distance: Double = 0.0,
    @Json(name = "passing_time") val passingTime: ZonedDateTime? = null,
    val duration: Duration? = null,
    val pace: Double? = null,
    val speed: Double? = null
)
