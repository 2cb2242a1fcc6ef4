package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import java.time.Duration
import java.time.ZonedDateTime

/** A participant passing a timing loop, as pushed live or loaded for a race. */
@Entity(tableName = "live_passing")
data class LivePassing(
    @PrimaryKey val id: Long,
    val participant: Participant,
    @Json(name = "timing_loop") val timingLoop: TimingLoop,
    val distance: Double,
    val timestamp: ZonedDateTime,
    val duration: Duration? = null,
    val speed: Double = 0.0,
    val pace: Duration? = null,
    val delay: Duration? = null,
    @Json(name = "trigger_type") val triggerType: PassingTriggerType = PassingTriggerType.TIMELINE,
    /** The participant's race and start number, kept as columns so passings can be cleared by them. */
    @Json(name = "race_id") val raceId: Long = participant.raceId,
    @Json(name = "start_number") val startNumber: String? = participant.startNumber
) {
    /** The moment of passing. */
    val time: ZonedDateTime get() = timestamp
}
