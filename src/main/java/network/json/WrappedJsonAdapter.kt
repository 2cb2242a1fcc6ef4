/*
 * Moshi adapter whose behaviour is chosen by kind, with value holding that kind's input: the
 * delegate adapter for kind 0, a PolymorphicJsonAdapterFactory for kind 1's error text, and the
 * result to return for other kinds. Each read consumes exactly one JSON value, keeping the reader
 * aligned with its enclosing structure.
 */
package network.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import Zd.D_2

/**
 * Kind 0 unwraps an [nu.veldezo.shared.data.network.Enveloped] value, kind 1 skips values of
 * unregistered subtypes and any other kind skips the whole object and returns [value]
 */
class WrappedJsonAdapter(
    val kind: Int, val value: Any?
) : JsonAdapter<Any?>() {

    override fun fromJson(reader: JsonReader): Any? = when (kind) {
        0 -> {
            reader.beginObject()
            // The single field's name is discarded, so {"anything": X} yields the delegate's parse
            // of X; endObject throws if a second field follows.
            reader.nextName()

            val data = (value as JsonAdapter<*>).fromJson(reader)

            reader.endObject()

            data
        }

        1 -> {
            reader.skipValue()
            D_2.a
        }

        else -> {
            // Skips every field of the object
            reader.beginObject()
            while (reader.hasNext()) {
                reader.skipName()
                reader.skipValue()
            }
            reader.endObject()
            value
        }
    }

    override fun toJson(writer: JsonWriter, obj: Any?) {
        when (kind) {
            0 -> {
                throw UnsupportedOperationException("@Enveloped is only used to deserialize objects.")
            }

            1 -> {
                // Reflection reads the factory's private subtypes field to list the registered
                // subtypes in the message.
                throw IllegalArgumentException(
                    "Expected one of ${PolymorphicJsonAdapterFactory::class.java.getDeclaredField("subtypes").apply { isAccessible = true }.get(value)} but found $obj, a ${obj!!.javaClass}. Register this subtype."
                )
            }

            else -> {
                writer.beginObject()
                writer.endObject()
            }
        }
    }

    override fun toString(): String = when (kind) {
        2 -> "ObjectJsonAdapter<${value!!.javaClass.canonicalName}>"
        else -> super.toString()
    }
}
