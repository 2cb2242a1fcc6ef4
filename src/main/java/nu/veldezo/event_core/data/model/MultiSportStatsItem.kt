package nu.veldezo.event_core.data.model

import java.time.Duration

/** One leg (or transition) of a multi-sport participant's race. */
data class MultiSportStatsItem(
    val sport: Sport,
    val order: Int,
    val distance: Double? = null,
    val duration: Duration? = null,
    val rank: Int? = null,
    val start: java.time.ZonedDateTime? = null,
    val end: java.time.ZonedDateTime? = null
) {
    /** The leg's duration as h:mm:ss, empty while unknown. */
    fun durationText(): String = duration?.let { "%d:%02d:%02d".format(it.toHours(), it.toMinutesPart(), it.toSecondsPart()) } ?: ""
}
