package g2

import androidx.core.view.WindowInsetsCompat

/** WindowInsetsCompat as R8 left it: d() = system window top inset, a = its implementation (n() = consumed). */
class x0(@JvmField val insets: WindowInsetsCompat) {
    @JvmField val a = Impl(insets)

    fun d(): Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top

    override fun equals(other: Any?): Boolean = other is x0 && other.insets == insets

    override fun hashCode(): Int = insets.hashCode()

    class Impl(private val insets: WindowInsetsCompat) {
        fun n(): Boolean = insets.isConsumed
    }
}
