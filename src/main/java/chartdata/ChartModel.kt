package chartdata

/** Vico's cartesian chart model under the name the code imports. */
typealias ChartModel = com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
