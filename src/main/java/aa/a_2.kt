package aa

/** Vico's CartesianLayer under its R8 name. */
typealias a_2 = com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayer<*>
