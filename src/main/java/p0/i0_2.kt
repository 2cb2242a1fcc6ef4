@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance

/** RowScopeInstance under its R8 name. */
object i0_2 {
    @JvmField val a: RowScope = RowScopeInstance
}
