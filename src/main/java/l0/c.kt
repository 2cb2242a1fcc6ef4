package l0

/** A text selection: [c] where its adjusted value is kept; [a] fits a value to it. */
class c(@JvmField val c: l_2, private val adjust: (Any?) -> Any?) {
    companion object {
        @JvmStatic
        fun a(selection: c, value: Any?): Any? = selection.adjust(value)
    }
}
