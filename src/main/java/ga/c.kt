package ga

import com.patrykandpatrick.vico.core.common.shape.CorneredShape

/** CorneredShape.Corner's shared corners: [a] sharp, [b] rounded. */
object c {
    @JvmField val a: CorneredShape.Corner = CorneredShape.Corner.Sharp
    @JvmField val b: CorneredShape.Corner = CorneredShape.Corner.Rounded
}
