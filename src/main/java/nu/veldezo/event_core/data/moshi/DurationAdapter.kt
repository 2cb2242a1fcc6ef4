/*
 * Moshi adapter between JSON and java.time.Duration. fromJson branches on the token type and hands
 * strings to parse, while toJson writes fractional seconds; both directions round to whole
 * milliseconds.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.Duration

/**
 * Durations as the backend sends them: a number of seconds (fractions allowed), "hh:mm:ss(.SSS)"
 * or ISO-8601 ("PT1H2M"). Written as seconds.
 */
class DurationAdapter {
    @ToJson
    fun toJson(writer: JsonWriter, value: Duration?) {
        // For example, 1.5 s is written as 1.5, and any part below a millisecond is dropped by
        // toMillis.
        if (value == null) writer.nullValue() else writer.value(value.toMillis() / 1000.0)
    }

    @FromJson
    fun fromJson(reader: JsonReader): Duration? = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull()
        // For example, 2.0004 s rounds to 2000 ms.
        JsonReader.Token.NUMBER -> Duration.ofMillis(Math.round(reader.nextDouble() * 1000))
        else -> parse(reader.nextString())
    }

    private fun parse(text: String): Duration? {
        if (text.isBlank()) return null
        // Text in ISO form, optionally negated, goes straight to Duration.parse.
        if (text.startsWith("P") || text.startsWith("-P")) return Duration.parse(text)
        val negative = text.startsWith("-")
        val parts = text.removePrefix("-").split(':')
        var seconds = 0.0
        // Each colon multiplies the running total by 60, so "01:02:03.5" gives (1*60+2)*60+3.5 =
        // 3723.5 s and a bare "90" gives 90 s; a part that is not a number throws
        // NumberFormatException.
        for (part in parts) seconds = seconds * 60 + part.toDouble()
        val d = Duration.ofMillis(Math.round(seconds * 1000))
        return if (negative) d.negated() else d
    }
}
