package v0

import androidx.compose.runtime.mutableIntStateOf

/** A link's interaction state: [a] its flags. */
class h_2 {
    @JvmField val a = Flags()

    /** The flags (1 focused, 2 hovered, 4 pressed): [j] all of them. */
    class Flags {
        private val bits = mutableIntStateOf(0)

        fun j(): Int = bits.intValue

        fun set(flag: Int, on: Boolean) {
            bits.intValue = if (on) bits.intValue or flag else bits.intValue and flag.inv()
        }
    }
}
