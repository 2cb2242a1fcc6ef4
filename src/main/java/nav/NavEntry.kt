package nav

/** A navigation graph's back stack entry, whose store holds the graph-scoped ViewModels. */
typealias NavEntry = androidx.navigation.NavBackStackEntry
