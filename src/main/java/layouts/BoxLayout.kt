/*
 * Forwards requests for a Box measure policy, or for an empty Box, to the layout package, passing
 * every argument through unchanged.
 */
package layouts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** Box: its measure policy, and an empty Box. */
object BoxLayout {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        p0.m_2.e(alignment, propagateMinConstraints)

    /**
     * changed carries the caller's composer change flags.
     */
    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) = p0.m_2.a(modifier, composer, changed)
}
