/*
 * Builds a Row's measure policy directly from the layout library's internal RowMeasurePolicy,
 * which the file-level suppression of visibility errors lets it reach.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** RowKt: [b] is the measure policy of a Row. */
object f0_2 {
    /**
     * Each call returns a new policy built from the arrangement and alignment alone.
     */
    @JvmStatic
    fun b(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        RowMeasurePolicy(arrangement, alignment)
}
