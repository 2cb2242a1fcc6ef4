package aa

import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer

/** LineProvider.series: one line per series, in order. */
fun n_2(lines: List<LineCartesianLayer.Line>): LineCartesianLayer.LineProvider = LineCartesianLayer.LineProvider.series(lines)
