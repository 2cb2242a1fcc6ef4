package ba

/** Vico's DefaultCartesianMarker.ValueFormatter under its R8 name. */
typealias c = com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker.ValueFormatter
