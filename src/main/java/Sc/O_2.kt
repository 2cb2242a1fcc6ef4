package Sc

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/**
 * Kotlin metadata's ProtoBuf.TypeTable under its R8 name, with its fields as the decompiled code
 * reads them: [b] the presence bits (bit 0: firstNullable set), [c] the types, [d] firstNullable.
 */
class O_2(real: ProtoBuf.TypeTable) {
    @JvmField val b: Int = if (real.hasFirstNullable()) 1 else 0
    @JvmField val c: List<Any?> = real.typeList.map { J_2(it) }
    @JvmField val d: Int = real.firstNullable
}
