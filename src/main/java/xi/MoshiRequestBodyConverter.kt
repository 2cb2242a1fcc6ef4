package xi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

/** Writes a request body as JSON with [adapter], as Retrofit's Moshi converter does. */
class MoshiRequestBodyConverter<T>(private val adapter: JsonAdapter<T>) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        // A null in a body map is sent as null (a removed PIN code is "pincode": null).
        adapter.toJson(JsonWriter.of(buffer).apply { serializeNulls = true }, value)
        return buffer.readByteString().toRequestBody("application/json; charset=UTF-8".toMediaType())
    }
}
