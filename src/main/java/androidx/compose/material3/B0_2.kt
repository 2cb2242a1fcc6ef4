/*
 * Adapts flat calls with packed arguments to material3 Text(AnnotatedString). a wraps its String
 * and merges its font and decoration-or-align objects into one extra value. It also shifts its
 * mask to the AnnotatedString layout before handing everything to b. b unpacks colours and text
 * units by mask bit and draws the typed extras out of that one value with pick.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * TextKt (material3) under its R8 name: [a] is Text(String), [b] Text(AnnotatedString). Colours and
 * text units come packed; [mask] has a bit set for each argument left at its default, numbered as
 * Text's own parameters.
 */
object B0_2 {
    /**
     * If both font and decorationOrAlign are non-null, they travel as a two-element list;
     * otherwise the non-null one goes, or null. inlineContent and onTextLayout go as null. Mask
     * trace: leaving style at its default sets bit 16 here (0x10000). maskForAnnotated turns that
     * into 0x20000 plus the forced bit 15, giving 0x28000, so b reads bit 17 and uses
     * LocalTextStyle.current.
     */
    @JvmStatic
    fun a(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, font: Any?, letterSpacing: Long, decorationOrAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, mask: Int,
    ) = b(AnnotatedString(text), modifier, color, fontSize, letterSpacing,
        if (font != null && decorationOrAlign != null) listOf(font, decorationOrAlign) else decorationOrAlign ?: font, lineHeight, overflow,
        softWrap, maxLines, minLines, null, null, style, composer, changed, maskForAnnotated(mask))

    /**
     * Bits are numbered as Text(AnnotatedString)'s parameters, so style is bit 17 here, one above
     * the String form. The font and decoration parameters have no mask bit and are null unless
     * extra holds a value of their type.
     */
    @JvmStatic
    fun b(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, extra: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, mask: Int,
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        composer.call {
            Text(
                text = text,
                modifier = modifier ?: Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
                fontStyle = pick<FontStyle>(extra),
                fontWeight = pick<FontWeight>(extra),
                fontFamily = pick<FontFamily>(extra),
                letterSpacing = if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
                textDecoration = pick<TextDecoration>(extra),
                textAlign = pick<TextAlign>(extra),
                lineHeight = if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(11)) overflowOf(overflow) else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                style = if (given(17) && style != null) style else LocalTextStyle.current,
            )
        }
    }

    /** Text(String) has no inlineContent parameter, so its onTextLayout and style bits sit one lower. */
    private fun maskForAnnotated(mask: Int): Int = (mask and 0x7fff) or ((mask and 0x18000) shl 1) or (1 shl 15)

    /**
     * Reified so the type test runs at runtime. From a list, the first element of type T wins:
     * listOf(FontWeight.Bold, TextAlign.Center) gives Bold for FontWeight and null for FontStyle.
     */
    private inline fun <reified T> pick(extra: Any?): T? =
        if (extra is List<*>) extra.filterIsInstance<T>().firstOrNull() else extra as? T

    private fun overflowOf(value: Int) = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
