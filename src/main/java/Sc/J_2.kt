package Sc

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/** Kotlin metadata's ProtoBuf.Type under its R8 name; [a] is isInitialized, [r] newBuilder(type). */
class J_2(@JvmField val real: ProtoBuf.Type) {
    fun a(): Boolean = real.isInitialized

    /** ProtoBuf.Type.Builder: bit 1 of [d] marks [f] (nullable) as set; [i] is buildPartial. */
    class Builder(private val builder: ProtoBuf.Type.Builder) {
        @JvmField var d: Int = 0
        @JvmField var f: Boolean = false

        fun i(): J_2 {
            if (d and 2 != 0) builder.setNullable(f)
            return J_2(builder.buildPartial())
        }
    }

    companion object {
        @JvmStatic
        fun r(type: J_2): Builder = Builder(ProtoBuf.Type.newBuilder(type.real))
    }
}
