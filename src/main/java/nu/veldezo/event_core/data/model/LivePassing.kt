package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.Duration
import java.time.ZonedDateTime

/** A participant passing a timing loop, as pushed live or loaded for a race. */
data class LivePassing(
    val id: Long,
    val participant: Participant,
    @Json(name = "timing_loop") val timingLoop: TimingLoop,
    val distance: Double,
    val timestamp: ZonedDateTime,
    val duration: Duration? = null,
    val speed: Double = 0.0,
    val pace: Duration? = null,
    val delay: Duration? = null,
    @Json(name = "trigger_type") val triggerType: PassingTriggerType = PassingTriggerType.TIMELINE
) {
    /** The moment of passing. */
    val time: ZonedDateTime get() = timestamp
}
