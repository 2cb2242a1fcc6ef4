@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material

import C0.V0_2
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** ColorsKt under its R8 name: [a] reads the theme's colours as [i_2]. */
object k_2 {
    @JvmField val a = V0_2(compositionLocalWithComputedDefaultOf<Any?> { i_2(LocalColors.currentValue) })

    /** lightColors() with its defaults. */
    @JvmStatic
    fun c(): i_2 = i_2(lightColors())
}
