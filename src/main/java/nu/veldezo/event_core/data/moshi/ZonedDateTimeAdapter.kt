/*
 * Moshi adapter for ZonedDateTime, where null or blank text reads as null.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** ISO-8601 date-times with offset or zone, e.g. "2024-05-12T09:30:00+02:00". */
class ZonedDateTimeAdapter {
    /**
     * ISO_OFFSET_DATE_TIME writes only the offset, so a bracketed zone ID that fromJson accepted
     * is not written back.
     */
    @ToJson
    fun toJson(value: ZonedDateTime?): String? = value?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @FromJson
    fun fromJson(value: String?): ZonedDateTime? =
        value?.takeIf { it.isNotBlank() }?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_DATE_TIME) }
}
