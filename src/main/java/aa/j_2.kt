package aa

/** Vico's LineCartesianLayer.PointProvider under its R8 name. */
typealias j_2 = com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer.PointProvider
