package corners

import com.patrykandpatrick.vico.core.common.shape.CorneredShape

/** A Vico shape of four corners (top left, top right, bottom right, bottom left). */
typealias CornerOutline = CorneredShape

/** A corner of a fixed size in dp, drawn by a corner treatment. */
typealias CornerSpec = CorneredShape.Corner.Absolute

object CornerStyles {
    @JvmField val ROUNDED: CorneredShape.CornerTreatment = CorneredShape.CornerTreatment.Rounded
}
