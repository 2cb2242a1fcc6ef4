package Y9

/** Vico's CartesianChartModelProducer under its R8 name. */
typealias m_2 = com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
