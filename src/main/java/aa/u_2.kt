package aa

import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.common.Fill

/** Vico's LineCartesianLayer.LineFill under its R8 name. */
typealias u_2 = LineCartesianLayer.LineFill

/** LineFill.single: [fill] on both sides of the line. */
fun u_2(fill: Fill): LineCartesianLayer.LineFill = LineCartesianLayer.LineFill.single(fill)

/** LineFill.single of one [color] (ARGB). */
fun u_2(color: Int): LineCartesianLayer.LineFill = LineCartesianLayer.LineFill.single(Fill(color))
