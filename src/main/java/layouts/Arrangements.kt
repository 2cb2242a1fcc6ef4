/*
 * The default top and start arrangements, plus spacing factories whose arguments are passed on
 * unchanged to the layout package's helpers.
 */
package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/** Arrangements of the screen layouts; spacings in dp. */
object Arrangements {
    @JvmField val columnArrangement: Arrangement.Vertical = Arrangement.Top
    @JvmField val rowArrangement: Arrangement.Horizontal = Arrangement.Start

    /**
     * space is in dp, as for all spacings here.
     */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = p0.h_2.g(space)

    @JvmStatic
    fun spacedByAligned(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = p0.h_2.h(space, alignment)
}
