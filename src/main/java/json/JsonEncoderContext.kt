/*
 * Builds one firebase-encoders-json DataEncoder at construction, then encodes each added value
 * straight into the caller's writer.
 */
package json

import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import java.io.Writer

/** Writes objects as JSON to [writer] with the given encoders (firebase-encoders-json). */
class JsonEncoderContext(
    @JvmField val writer: Writer,
    objectEncoders: Map<Class<*>, ObjectEncoder<*>>,
    valueEncoders: Map<Class<*>, ValueEncoder<*>>,
    fallbackEncoder: ObjectEncoder<Any>,
    ignoreNullValues: Boolean,
) {
    /**
     * The encoders are registered in this order: the class-specific ones first, then the fallback
     * for classes that have none, then the null-value setting.
     */
    @Suppress("UNCHECKED_CAST")
    private val encoder: DataEncoder = JsonDataEncoderBuilder().apply {
        objectEncoders.forEach { (type, e) -> registerEncoder(type as Class<Any>, e as ObjectEncoder<Any>) }
        valueEncoders.forEach { (type, e) -> registerEncoder(type as Class<Any>, e as ValueEncoder<Any>) }
        registerFallbackEncoder(fallbackEncoder)
        ignoreNullValues(ignoreNullValues)
    }.build()

    /**
     * Returns this, so several add calls can be chained.
     */
    fun add(value: Any): JsonEncoderContext = apply { encoder.encode(value, writer) }

    /**
     * Only flushes the writer; closing it is left to the caller.
     */
    fun close() = writer.flush()
}
