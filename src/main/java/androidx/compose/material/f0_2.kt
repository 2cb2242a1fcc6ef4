/*
 * Adapts a flat call with packed arguments to material Text(String). b tests each mask bit: when
 * the bit is clear it turns the packed Long back into a Color or TextUnit, and when the bit is set
 * it uses a fixed default. It then calls Text inside composer.call. The single font argument is
 * cast three ways, so whichever of FontStyle, FontWeight or FontFamily it is reaches Text, and the
 * other two get null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.graphics.Color

/**
 * TextKt under its R8 name: [b] is material Text(String). Colours and text units come packed;
 * [mask] has a bit set for each argument left at its default, numbered as Text's own parameters.
 */
object f0_2 {
    /**
     * For example, mask 0x800 sets bit 11, so overflow becomes Clip whatever code is passed; with
     * mask 0, fontSize is rebuilt as TextUnit(fontSize) from its packed bits. A null modifier
     * becomes Modifier. textDecoration, textAlign and onTextLayout have no mask test: a null or
     * wrongly typed value gives null or an empty lambda.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, font: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        // True when the bit is clear, which means the caller supplied that argument.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        composer.call {
            @Suppress("UNCHECKED_CAST")
            Text(
                text = text,
                modifier = modifier ?: Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
                fontStyle = font as? FontStyle,
                fontWeight = font as? FontWeight,
                fontFamily = font as? FontFamily,
                letterSpacing = if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
                textDecoration = textDecoration as? TextDecoration,
                textAlign = textAlign as? TextAlign,
                lineHeight = if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(11)) overflowOf(overflow) else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                onTextLayout = (onTextLayout as? (TextLayoutResult) -> Unit) ?: {},
                style = if (given(16) && style != null) style else LocalTextStyle.current,
            )
        }
    }

    /**
     * Codes other than 2 and 3, including 0 and 1, give Clip.
     */
    private fun overflowOf(value: Int) = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
