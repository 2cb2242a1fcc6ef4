/*
 * Forwards a request for a Row measure policy, passing on the arrangement, the alignment, the
 * caller's composer and its change flags.
 */
package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Row's measure policy. */
object RowLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        p0.f0_2.b(arrangement, alignment, composer, changed)
}
