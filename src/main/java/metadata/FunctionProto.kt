package metadata

/** A function in Kotlin metadata. */
typealias FunctionProto = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function
