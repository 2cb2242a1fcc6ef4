@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material

import C0.V0_2
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.text.G_2
import androidx.compose.ui.text.font.FontFamily

/** TypographyKt under its R8 name: [b] reads the theme's typography as [g0_2]. */
object h0_2 {
    @JvmField val b = V0_2(compositionLocalWithComputedDefaultOf<Any?> { g0_2(LocalTypography.currentValue) })

    /** The text style material's typography builds its styles from. */
    @JvmField val a: G_2 = G_2(DefaultTextStyle)

    /** [style] in [family] unless it names a family of its own. */
    @JvmStatic
    fun a(style: G_2, family: FontFamily): G_2 =
        if (style.style.fontFamily != null) style else G_2(style.style.copy(fontFamily = family))

    @JvmStatic
    fun a(style: app.theme.TextStyle, family: FontFamily): app.theme.TextStyle =
        if (style.style.fontFamily != null) style else app.theme.TextStyle(style.style.copy(fontFamily = family))
}
