/*
 * Shared Compose alignments kept as static fields, so layouts read them as constants.
 */
package ui

import androidx.compose.ui.Alignment

/** The alignments of the header and screen layouts. */
object Alignments {
    @JvmField val boxAlignment: Alignment = Alignment.TopStart
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
    /**
     * End follows layout direction, so it is the right side in left-to-right layouts.
     */
    @JvmField val flowAlignment: Alignment.Horizontal = Alignment.End
    @JvmField val logoAlignment: Alignment = Alignment.BottomCenter
}
