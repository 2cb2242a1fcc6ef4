package deserialized

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext

/** A type parameter read from metadata: its [proto] and the [context] its annotations are loaded in. */
class DeserializedTypeParameter(@JvmField val context: DeserializationContext, @JvmField val proto: ProtoBuf.TypeParameter)
