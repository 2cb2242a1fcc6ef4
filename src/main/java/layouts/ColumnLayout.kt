/*
 * Forwards a request for a Column measure policy, passing on the arrangement, the alignment, the
 * caller's composer and its change flags.
 */
package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Column's measure policy. */
object ColumnLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        p0.s_2.a(arrangement, alignment, composer, changed)
}
