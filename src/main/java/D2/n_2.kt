package D2

/** NavBackStackEntry under its R8 name. */
typealias n_2 = androidx.navigation.NavBackStackEntry
