package version

/** Resolves the string and qualified-name indexes of Kotlin metadata. */
typealias NameResolver = kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
