package V0

import androidx.compose.ui.graphics.Color

/** Color under its R8 name: [a] is the packed value; the companion holds the named colours. */
class v(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is v && other.a == a
    override fun hashCode(): Int = a.hashCode()

    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val c_2: Long = Color.Gray.value.toLong()
        @JvmField val d: Long = Color.White.value.toLong()
        @JvmField val e: Long = Color.Red.value.toLong()
        @JvmField val f: Long = Color.Green.value.toLong()
        @JvmField val g: Long = Color.Blue.value.toLong()
        @JvmField val h: Long = Color.Yellow.value.toLong()
        @JvmField val i: Long = Color.Transparent.value.toLong()

        /** copy(alpha = [alpha]); [mask] marks the other arguments as defaults. */
        @JvmStatic
        fun b(color: Long, alpha: Float, mask: Int): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
