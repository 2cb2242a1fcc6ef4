/*
 * Reads a Retrofit response body into a value with a Moshi adapter. It skips a leading UTF-8 byte
 * order mark and rejects content left after the value, and use closes the body whether reading
 * succeeds or throws.
 */
package xi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import okhttp3.ResponseBody
import okio.ByteString.Companion.decodeHex
import retrofit2.Converter

/** Reads a response body with [adapter], skipping a UTF-8 byte order mark, as Retrofit's Moshi converter does. */
class MoshiResponseBodyConverter<T>(private val adapter: JsonAdapter<T>) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T? = value.use {
        val source = it.source()
        if (source.rangeEquals(0, UTF8_BOM)) source.skip(UTF8_BOM.size.toLong())
        val reader = JsonReader.of(source)
        val result = adapter.fromJson(reader)
        // A body holding two JSON values in a row fails here, rather than the second being dropped
        // without notice.
        if (reader.peek() != JsonReader.Token.END_DOCUMENT) throw JsonDataException("JSON document was not fully consumed.")
        result
    }

    private companion object {
        val UTF8_BOM = "EFBBBF".decodeHex()
    }
}
