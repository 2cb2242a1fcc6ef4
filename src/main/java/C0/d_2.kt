package C0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

/** Compose runtime helpers the decompiled code calls by their R8 names. */
object d_2 {
    /** Updater.set: stores [value] and applies [setter] to the current node when it changed. */
    @JvmStatic
    fun R(composer: Composer, value: Any?, setter: (Any?, Any?) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            @Suppress("UNCHECKED_CAST")
            composer.apply(value, setter as Any?.(Any?) -> Unit)
        }
    }

    /** updateChangedFlags: turns the caller's same/different bits into static/unknown for a restart. */
    @JvmStatic
    fun U(flags: Int): Int {
        val low = flags and LOW
        val high = flags and HIGH
        return (flags and (LOW or HIGH).inv()) or (low or (high shr 1)) or ((low shl 1) and high)
    }

    @JvmStatic
    fun K(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = mutableStateOf(value, policy)

    /** CompositionLocalProvider: [content] runs with [values] provided. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun b(values: Array<s0_2>, content: Any, composer: Composer, changed: Int) {
        composer.startProviders(Array(values.size) { values[it].value })
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Any?).invoke(q_2.wrap(composer), (changed shr 3) and 14)
        composer.endProviders()
    }

    private const val LOW = 0b001_001_001_001_001_001_001_001_001_001_0
    private const val HIGH = LOW shl 1
}
