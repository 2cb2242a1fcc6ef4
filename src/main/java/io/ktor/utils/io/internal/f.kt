package io.ktor.utils.io.internal

/** ObjectPoolKt under its R8 name: [c] names the default buffer pool (byte channels take their own). */
object f {
    @JvmField val c: Any? = null
}
