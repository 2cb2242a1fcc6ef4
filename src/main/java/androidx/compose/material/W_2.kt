@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material

import C0.V0_2
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** ShapesKt under its R8 name: [a] reads the theme's shapes as [V_2]. */
object W_2 {
    @JvmField val a = V0_2(compositionLocalWithComputedDefaultOf<Any?> { V_2(LocalShapes.currentValue) })
}
