package model

/** Turns a chart axis value into its label. */
typealias AxisValueFormatter = com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
