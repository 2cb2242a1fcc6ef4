/*
 * Size modifiers that take numeric dp values, plus one shared fillMaxWidth modifier.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** SizeKt under its R8 names. */
object c {
    /** The shared fillMaxWidth() element. */
    @JvmField val c: Modifier = Modifier.fillMaxWidth()

    /**
     * fraction goes straight to fillMaxWidth, so 0.5f fills half the available width.
     */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /**
     * Any Number becomes dp through Float: 48 and 48.0 both give 48.dp.
     */
    @JvmStatic
    fun d(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)

    @JvmStatic
    fun h(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)

    @JvmStatic
    fun k(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)
}
