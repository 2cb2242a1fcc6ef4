package app.ui5

import java.time.Duration
import java.time.ZonedDateTime

/**
 * The changeover between two legs of a multi-sport race, from the end of one leg to the start of
 * the next; while the next leg has not started, the time runs on to now.
 */
data class MultiSportStatsTransition(val start: ZonedDateTime?, val end: ZonedDateTime?) {
    fun durationText(): String {
        val from = start ?: return "-"
        val seconds = Duration.between(from, end ?: ZonedDateTime.now()).seconds.coerceAtLeast(0)
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds % 60) else "%d:%02d".format(minutes, seconds % 60)
    }
}
