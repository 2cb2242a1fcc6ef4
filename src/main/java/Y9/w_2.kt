package Y9

/** Vico's CartesianValueFormatter under its R8 name. */
typealias w_2 = com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
