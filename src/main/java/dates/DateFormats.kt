package dates

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** ISO 8601 timestamps in UTC with milliseconds; one formatter per thread, as SimpleDateFormat is not thread-safe. */
object DateFormats {
    private val local = object : ThreadLocal<DateFormat>() {
        override fun initialValue(): DateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    @JvmStatic
    val formatter: DateFormat get() = local.get()!!

    @JvmStatic
    fun format(date: Date): String = formatter.format(date)
}
