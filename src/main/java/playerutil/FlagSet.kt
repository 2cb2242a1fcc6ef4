package playerutil

import android.util.SparseBooleanArray

/** ExoPlayer's FlagSet: the set event flags; [get] gives the flag at an index in ascending order. */
class FlagSet(@JvmField val flags: SparseBooleanArray) {
    fun get(index: Int): Int = flags.keyAt(index)
}
