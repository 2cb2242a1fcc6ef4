package nu.veldezo.event_core.data.model

import java.time.Duration

/** One leg (or transition) of a multi-sport participant's race. */
data class MultiSportStatsItem(
    val sport: Sport,
    val order: Int,
    val distance: Double? = null,
    val duration: Duration? = null,
    val rank: Int? = null
)
