/*
 * Turns a flat argument list into one Compose SpanStyle, built once when the object is made and
 * read through style, which d_2's style push takes. The file-level suppression lets this code use
 * Compose members that are not otherwise visible to it, such as the TextUnit built from a packed
 * Long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

/**
 * SpanStyle under its R8 name, made by the constructor with defaults: colours and text units come
 * packed, and a [mask] bit set marks an argument left at its default (numbered as SpanStyle's
 * parameters).
 */
class z_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, mask: Int,
) {
    /**
     * Only the four packed values (bits 0, 1, 7 and 11) are checked against the mask. The nullable
     * arguments pass straight through, and null leaves that attribute unset.
     */
    val style: SpanStyle = run {
        // A bit is "given" when it is clear. For example, mask 0x802 sets bits 1 and 11, so
        // fontSize and background fall back to Unspecified while color and letterSpacing are
        // decoded.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // Color(ULong) keeps the Long's bits as they are, so a negative Long, whose top bit is
        // set, still gives the same colour.
        SpanStyle(
            color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(1)) TextUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontSynthesis = fontSynthesis,
            fontFamily = fontFamily,
            fontFeatureSettings = fontFeatureSettings,
            letterSpacing = if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
            baselineShift = baselineShift,
            textGeometricTransform = textGeometricTransform,
            localeList = localeList,
            background = if (given(11)) Color(background.toULong()) else Color.Unspecified,
            textDecoration = textDecoration,
            shadow = shadow,
        )
    }
}
