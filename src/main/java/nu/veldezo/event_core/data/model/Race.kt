/*
 * A race of an event, stored in the race table and read from snake-case JSON; name, start time,
 * distance, state, sport, start type and stats are required, while timing loops, routes, tracks
 * and checkpoints default to empty.
 */
package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import java.time.ZonedDateTime

@Entity(tableName = "race")
data class Race(
    @PrimaryKey val id: Long,
    val name: String,
    @Json(name = "start_time") val startTime: ZonedDateTime,
    val distance: Double,
    val state: RaceState,
    val sport: Sport,
    @Json(name = "start_type") val startType: RaceStartType,
    val stats: RaceStats,
    @Json(name = "timing_loops") val timingLoops: List<TimingLoop> = emptyList(),
    @Json(name = "event_id") val eventId: Long? = null,
    @Json(name = "gps_tracking_enabled") val gpsTrackingEnabled: Boolean = false,
    val routes: List<String> = emptyList(),
    val tracks: List<String> = emptyList(),
    val checkpoints: List<Poi> = emptyList()
) {
    /**
     * A read-only alias of timingLoops, so both always give the same list.
     */
    val loops: List<TimingLoop> get() = timingLoops
}
