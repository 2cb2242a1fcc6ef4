package Ba

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

/** An R8-merged Moshi adapter; the app builds kind 9, java.util.Date as RFC 3339 text. e() is nullSafe(). */
class N_2(@JvmField val kind: Int) : JsonAdapter<Date>() {
    private val dates = Rfc3339DateJsonAdapter()

    override fun fromJson(reader: JsonReader): Date? = dates.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: Date?) = dates.toJson(writer, value)

    fun e(): JsonAdapter<Date> = nullSafe()
}
