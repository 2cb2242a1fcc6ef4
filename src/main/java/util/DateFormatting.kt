/*
 * Formats ZonedDateTime values by pattern in the default locale, building a new formatter on every
 * call.
 */
package util

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * An invalid pattern throws IllegalArgumentException.
 */
fun formatDate(pattern: String, date: ZonedDateTime): String = DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(date)

/** The clock time, e.g. "14:05". */
fun formatTime(time: ZonedDateTime): String = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()).format(time)
