package D2

/** NavigatorState under its R8 name. */
typealias q_2 = androidx.navigation.NavigatorState
