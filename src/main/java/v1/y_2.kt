/*
 * Static fields naming Compose font weights in rising order from e to j, from Light (300) to
 * ExtraBold (800).
 */
package v1

import androidx.compose.ui.text.font.FontWeight

/** FontWeight's companion under its R8 field names. */
object y_2 {
    @JvmField val e: FontWeight = FontWeight.Light
    @JvmField val f: FontWeight = FontWeight.Normal
    @JvmField val g: FontWeight = FontWeight.Medium
    @JvmField val h: FontWeight = FontWeight.SemiBold
    @JvmField val i: FontWeight = FontWeight.Bold
    @JvmField val j: FontWeight = FontWeight.ExtraBold
}
