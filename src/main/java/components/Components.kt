package components

/** kotlin-reflect's deserialization components (annotation loader and the rest). */
typealias Components = kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
