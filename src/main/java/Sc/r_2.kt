package Sc

/** Kotlin metadata's ProtoBuf.EnumEntry under its R8 name. */
typealias r_2 = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry
