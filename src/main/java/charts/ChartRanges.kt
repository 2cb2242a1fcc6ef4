/*
 * Names Vico's mutable cartesian chart ranges ChartRanges within this package.
 */
package charts

typealias ChartRanges = com.patrykandpatrick.vico.core.cartesian.data.MutableCartesianChartRanges
