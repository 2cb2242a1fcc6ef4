package deserialized

/** kotlin-reflect's class descriptor read from metadata. */
typealias DeserializedClass = kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
