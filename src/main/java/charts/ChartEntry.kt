/*
 * Exposes Vico's cartesian layer model under the package's ChartEntry name.
 */
package charts

typealias ChartEntry = com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerModel
