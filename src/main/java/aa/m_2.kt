package aa

/** Vico's LineCartesianLayer.Line under its R8 name. */
typealias m_2 = com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer.Line
