package metadata

/** A property in Kotlin metadata. */
typealias PropertyProto = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property
