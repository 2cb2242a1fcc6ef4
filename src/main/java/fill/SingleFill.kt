package fill

import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.common.Fill

/** A chart line drawn in the one [fill]. */
@Suppress("FunctionName")
fun SingleFill(fill: Fill): LineCartesianLayer.LineFill = LineCartesianLayer.LineFill.single(fill)
