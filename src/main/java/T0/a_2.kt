package T0

/** FocusDirection under its R8 name: [a] the direction's value (7 Enter, 8 Exit). */
class a_2(@JvmField val a: Int) {
    companion object {
        @JvmStatic
        fun a(direction: Int, other: Int): Boolean = direction == other
    }
}
