package chartdata

/** Vico's cartesian chart ranges under the name the code imports. */
typealias ChartRanges = com.patrykandpatrick.vico.core.cartesian.data.CartesianChartRanges
