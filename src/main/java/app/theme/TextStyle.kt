@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.G_2
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * A Compose text style ([style]) the way the theme's Java code holds it; colours and text units
 * come packed, and a mask bit set marks an argument left at its default, numbered as TextStyle's
 * own parameters.
 */
open class TextStyle(@JvmField val style: androidx.compose.ui.text.TextStyle) {
    /** A style of colour, size, family, letter spacing and line height. */
    constructor(color: Long, fontSize: Long, fontFamily: FontFamily?, letterSpacing: Long, lineHeight: Long, mask: Int) : this(
        androidx.compose.ui.text.TextStyle(
            color = if (mask and 1 == 0) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (mask and 2 == 0) TextUnit(fontSize) else TextUnit.Unspecified,
            fontFamily = if (mask and (1 shl 5) == 0) fontFamily else null,
            letterSpacing = if (mask and (1 shl 7) == 0) TextUnit(letterSpacing) else TextUnit.Unspecified,
            lineHeight = if (mask and (1 shl 17) == 0) TextUnit(lineHeight) else TextUnit.Unspecified,
        )
    )

    companion object {
        /** TextStyle.copy, as [G_2.a]. */
        @JvmStatic
        fun a(
            style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: FontFamily?,
            letterSpacing: Long, lineHeight: Long, extra1: Any?, extra2: Any?, mask: Int,
        ): TextStyle = TextStyle(G_2.a(style.style, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, lineHeight, extra1, extra2, mask))
    }
}
