package model

/** Feeds a Vico chart its data. */
typealias ModelProducer = com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
