package extensions

import android.content.Context
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The date as a medium date in the context's locale and the device's zone, e.g. "12 May 2024"; empty without a date. */
fun formatDate(date: ZonedDateTime?, context: Context): String {
    val locale = context.resources.configuration.locales[0]
    return date?.withZoneSameInstant(java.time.ZoneId.systemDefault())
        ?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale)) ?: ""
}
