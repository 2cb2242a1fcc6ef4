package dates

import java.time.ZonedDateTime

/** Date and time texts of the status rows. */
object DateFormatting {
    /** A start time as the status rows show it (hours and minutes, e.g. "09:30"). */
    @JvmStatic
    fun formatDateTime(dateTime: ZonedDateTime): String = util.formatTime(dateTime)
}
