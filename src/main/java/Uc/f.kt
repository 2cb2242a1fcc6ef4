package Uc

/** Kotlin metadata's NameResolver under its R8 name. */
typealias f = kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
