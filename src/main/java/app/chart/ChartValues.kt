package app.chart

/** The values a chart draws, prepared from a [ChartModel] before each draw. */
class ChartValues {
    var primary: List<Double>? = null
    var secondary: List<Double>? = null
    var entries: LinkedHashMap<String, Double> = LinkedHashMap()
    var scale: Double = 1.0
}
