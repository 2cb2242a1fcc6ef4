/*
 * Supplies Box building blocks: a measure policy, looked up through the layout library's internal
 * cache function, and an empty Box emitted into a given composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p0

import C0.call
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** BoxKt: [e] is the measure policy of a Box, [a] an empty Box. */
object m_2 {
    /**
     * When propagateMinConstraints is true, the incoming minimum constraints are passed on to the
     * children.
     */
    @JvmStatic
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /**
     * The Box has no content, so its size comes from the modifier and the constraints alone.
     */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) = composer.call { Box(modifier) }
}
