package aa

/** Vico's continuous line stroke (thickness in dp, cap). */
typealias o_2 = com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer.LineStroke.Continuous
