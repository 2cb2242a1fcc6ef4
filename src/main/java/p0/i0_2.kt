@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

/** RowScopeInstance under its R8 name; its [Scope.a] is Modifier.weight. */
object i0_2 {
    @JvmField val a = Scope()

    class Scope internal constructor() : RowScope by RowScopeInstance {
        fun a(weight: Float): Modifier = Modifier.weight(weight)
    }
}
