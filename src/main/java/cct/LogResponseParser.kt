package cct

import android.util.JsonReader
import java.io.Reader

/** A CCT response: how long to wait before the next upload. */
class LogResponse(@JvmField val nextRequestWaitMillis: Long)

object LogResponseParser {
    /** Reads {"nextRequestWaitMillis": n} (a number or a numeric string); other fields are skipped, a missing value is 0. */
    @JvmStatic
    fun parse(reader: Reader): LogResponse {
        val json = JsonReader(reader)
        var wait = 0L
        json.use {
            it.beginObject()
            while (it.hasNext()) {
                if (it.nextName() == "nextRequestWaitMillis") wait = it.nextString().toLong() else it.skipValue()
            }
            it.endObject()
        }
        return LogResponse(wait)
    }
}
