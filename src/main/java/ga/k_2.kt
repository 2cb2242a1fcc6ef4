package ga

import com.patrykandpatrick.vico.core.common.shape.CorneredShape

/** A shape with [corner] at all four corners. */
fun k_2(corner: CorneredShape.Corner): CorneredShape = CorneredShape(corner, corner, corner, corner)
