package app.chart

/** Collects the line series of a line chart, each as its x and y values. */
class LineSeriesBuilder {
    val lines = ArrayList<Pair<List<Number>, List<Number>>>()

    fun series(x: List<Number>, y: List<Number>) {
        lines.add(x to y)
    }
}
