package app.chart

/** A chart's data: one or two series of values and the labelled entries shown beside them. */
class ChartModel(
    val primary: List<Double>,
    val secondary: List<Double>? = null,
    val entries: Map<String, Double> = emptyMap(),
)
