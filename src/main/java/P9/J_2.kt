package P9

/** Vico's VicoScrollState under its R8 name. */
typealias J_2 = com.patrykandpatrick.vico.compose.cartesian.VicoScrollState
