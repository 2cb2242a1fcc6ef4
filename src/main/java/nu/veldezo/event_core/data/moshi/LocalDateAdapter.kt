/*
 * Moshi adapter for LocalDate, where null or blank text reads as null.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate

/** ISO-8601 dates, e.g. "1990-04-21". */
class LocalDateAdapter {
    @ToJson
    fun toJson(value: LocalDate?): String? = value?.toString()

    @FromJson
    fun fromJson(value: String?): LocalDate? = value?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it.take(10)) }
}
