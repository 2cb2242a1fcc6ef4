@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material

import C0.V0_2
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** TypographyKt under its R8 name: [b] reads the theme's typography as [g0_2]. */
object h0_2 {
    @JvmField val b = V0_2(compositionLocalWithComputedDefaultOf<Any?> { g0_2(LocalTypography.currentValue) })
}
