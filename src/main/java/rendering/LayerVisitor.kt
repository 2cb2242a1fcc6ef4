package rendering

import charts.ChartEntry
import layers.Layer

/** Lets a chart layer widen the held chart ranges to fit its model. */
fun interface LayerVisitor {
    fun drawRanges(entry: ChartEntry?, layer: Layer)
}
