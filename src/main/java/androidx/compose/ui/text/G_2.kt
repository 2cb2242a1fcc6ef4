/*
 * Carries a TextStyle where an app.theme.TextStyle is expected, and offers a masked copy for
 * callers that pass colours and text units as packed Longs. The TextStyle overload of a builds the
 * copy. The G_2 overload unwraps its style, runs the same copy and wraps the result again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * TextStyle under its R8 name, the way Java code holds one ([style]); [a] is TextStyle's copy, with
 * colours and text units packed, and [mask] has a bit set for each argument left as it is, numbered
 * as TextStyle.copy's own parameters.
 */
class G_2(style: TextStyle) : app.theme.TextStyle(style) {
    companion object {
        /**
         * A clear bit takes the argument and a set bit keeps style's own value: mask 0x2 keeps
         * fontSize while color is rebuilt from its packed Long. fontStyle is cast with as?, so a
         * given value of another type becomes null.
         */
        @JvmStatic
        fun a(
            style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: FontFamily?,
            letterSpacing: Long, lineHeight: Long, extra1: Any?, extra2: Any?, mask: Int,
        ): TextStyle {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            // textDecoration and textAlign have no mask bit: each takes the first of extra1 and
            // extra2 that has its type, or else style's own value.
            val extras = listOf(extra1, extra2)
            return style.copy(
                color = if (given(0)) Color(color.toULong()) else style.color,
                fontSize = if (given(1)) TextUnit(fontSize) else style.fontSize,
                fontWeight = if (given(2)) fontWeight else style.fontWeight,
                fontStyle = if (given(3)) fontStyle as? FontStyle else style.fontStyle,
                fontFamily = if (given(5)) fontFamily else style.fontFamily,
                letterSpacing = if (given(7)) TextUnit(letterSpacing) else style.letterSpacing,
                textDecoration = extras.filterIsInstance<TextDecoration>().firstOrNull() ?: style.textDecoration,
                textAlign = extras.filterIsInstance<TextAlign>().firstOrNull() ?: style.textAlign,
                lineHeight = if (given(17)) TextUnit(lineHeight) else style.lineHeight,
            )
        }

        @JvmStatic
        fun a(
            style: G_2, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: FontFamily?,
            letterSpacing: Long, lineHeight: Long, extra1: Any?, extra2: Any?, mask: Int,
        ): G_2 = G_2(a(style.style, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, lineHeight, extra1, extra2, mask))
    }
}
