/*
 * Wraps Compose resource lookups and Vico component factories so that callers can pass plain
 * numbers. Each Vico call runs inside composer.call, so the components are remembered in the
 * caller's composition. Colours travel as the packed Long that f returns, and v turns that Long
 * back into a Color with Color(color.toULong()). Text sizes likewise come as a packed TextUnit
 * value. The Int overload of u wraps the colour in a Fill and then delegates, and e gives an axis
 * size taken from its labels. The file-level suppression lets the code reach members Kotlin would
 * otherwise hide as internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.common.util.concurrent

import C0.call
import android.graphics.Typeface
import android.text.Layout
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.vicoTheme
import com.patrykandpatrick.vico.core.cartesian.axis.BaseAxis
import com.patrykandpatrick.vico.core.common.Fill
import com.patrykandpatrick.vico.core.common.Insets
import com.patrykandpatrick.vico.core.common.component.Component
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.component.ShapeComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.shape.Shape

/**
 * Compose helpers under their R8 holder's name: colour resources and Vico components. Colours and
 * text units come packed; a [mask] bit set marks an argument left at its default, numbered as the
 * Vico function's own parameters.
 */
object b_2 {
    /** colorResource(id), packed. */
    @JvmStatic
    fun f(composer: Composer, id: Int): Long = composer.call { colorResource(id) }.value.toLong()

    /** rememberLineComponent(fill, thickness dp, shape). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun t(fill: Fill, thickness: Float, shape: Shape, strokeThickness: Float, composer: Composer, changed: Int, mask: Int): LineComponent =
        composer.call { rememberLineComponent(fill, thickness.dp, shape) }

    /** rememberShapeComponent(fill, shape). */
    @JvmStatic
    fun u(fill: Fill, shape: Shape, composer: Composer): ShapeComponent = composer.call { rememberShapeComponent(fill, shape) }

    /** rememberShapeComponent of one [color] (ARGB). */
    @JvmStatic
    fun u(color: Int, shape: Shape, composer: Composer): ShapeComponent = u(Fill(color), shape, composer)

    /** rememberTextComponent: colour, typeface, size, alignment, line height, margins, padding, background, minimum width. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun v(
        color: Long, typeface: Typeface?, textSize: Long, textAlignment: Layout.Alignment?, lineHeight: TextUnit?,
        margins: Insets?, padding: Insets?, background: Component?, minWidth: TextComponent.MinWidth?,
        composer: Composer, changed: Int, mask: Int,
    ): TextComponent {
        // A bit clear means the caller supplied that argument. For example, mask 5 (bits 0 and 2
        // set) makes the colour fall back to vicoTheme.textColor and the text size to 12.sp, while
        // the typeface passed in is kept. Bits 5 and 6 are never checked.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        return composer.call {
            // For typeface, alignment, margins, padding and minimum width, a null still gets the
            // default even when its bit is clear. Line height and background, by contrast, pass a
            // supplied null through.
            rememberTextComponent(
                color = if (given(0)) Color(color.toULong()) else vicoTheme.textColor,
                typeface = if (given(1) && typeface != null) typeface else Typeface.DEFAULT,
                textSize = if (given(2)) TextUnit(textSize) else 12.sp,
                textAlignment = if (given(3) && textAlignment != null) textAlignment else Layout.Alignment.ALIGN_NORMAL,
                lineHeight = if (given(4)) lineHeight else null,
                margins = if (given(7) && margins != null) margins else Insets(),
                padding = if (given(8) && padding != null) padding else Insets(),
                background = if (given(9)) background else null,
                minWidth = if (given(10) && minWidth != null) minWidth else TextComponent.MinWidth.fixed(),
            )
        }
    }

    /** An axis size fitted to its labels. */
    @JvmStatic
    fun e(): BaseAxis.Size = BaseAxis.Size.Auto()
}
