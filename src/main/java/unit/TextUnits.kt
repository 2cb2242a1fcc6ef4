@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unit

import androidx.compose.ui.unit.TextUnit

object TextUnits {
    /** The number of a packed text unit. */
    @JvmStatic
    fun value(packed: Long): Float = TextUnit(packed).value
}
