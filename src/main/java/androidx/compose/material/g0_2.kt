package androidx.compose.material

import app.theme.TextStyle as TextStyles
import androidx.compose.ui.text.TextStyle

/** Typography under its R8 name: its styles in declaration order, h1 ([a]) to overline ([m]). */
class g0_2(typography: Typography) {
    /** Typography of these ten styles; [mask] marks the family, h6, button and overline as defaults. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        h1: TextStyles, h2: TextStyles, h3: TextStyles, h4: TextStyles, h5: TextStyles, subtitle1: TextStyles, subtitle2: TextStyles,
        body1: TextStyles, body2: TextStyles, caption: TextStyles, mask: Int,
    ) :
        this(Typography(h1 = h1.style, h2 = h2.style, h3 = h3.style, h4 = h4.style, h5 = h5.style, subtitle1 = subtitle1.style,
            subtitle2 = subtitle2.style, body1 = body1.style, body2 = body2.style, caption = caption.style))

    @JvmField val a: TextStyle = typography.h1
    @JvmField val b: TextStyle = typography.h2
    @JvmField val c: TextStyle = typography.h3
    @JvmField val d: TextStyle = typography.h4
    @JvmField val e: TextStyle = typography.h5
    @JvmField val f: TextStyle = typography.h6
    @JvmField val g: TextStyle = typography.subtitle1
    @JvmField val h: TextStyle = typography.subtitle2
    @JvmField val i: TextStyle = typography.body1
    @JvmField val j: TextStyle = typography.body2
    @JvmField val k: TextStyle = typography.button
    @JvmField val l: TextStyle = typography.caption
    @JvmField val m: TextStyle = typography.overline
}
