@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** BoxScopeInstance under its R8 name; its [Scope.a] is Modifier.align. */
object b_2 {
    @JvmField val a = Scope()

    class Scope internal constructor() : BoxScope by BoxScopeInstance {
        fun a(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)
    }
}
