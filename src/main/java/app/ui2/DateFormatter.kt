package app.ui2

import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/** Date and time text in the user's locale. */
object DateFormatter {
    fun formatPattern(pattern: String, date: ZonedDateTime): String =
        DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(date)

    fun format(pattern: String, date: ZonedDateTime) = formatPattern(pattern, date)

    /** Date and time in [style], e.g. MEDIUM gives "12 Jun 2024, 14:05:00". */
    fun formatStyle(date: ZonedDateTime, style: FormatStyle): String =
        DateTimeFormatter.ofLocalizedDateTime(style).withLocale(Locale.getDefault()).format(date)

    /** The date alone in [style], e.g. SHORT gives "12/06/2024". */
    fun formatDate(date: ZonedDateTime, style: FormatStyle): String =
        DateTimeFormatter.ofLocalizedDate(style).withLocale(Locale.getDefault()).format(date)
}

object TimeUtils {
    /** The current moment in UTC as the API writes it, e.g. "2024-06-12T14:05:00.000Z". */
    fun now(): String = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(ZonedDateTime.now(ZoneOffset.UTC))
}
