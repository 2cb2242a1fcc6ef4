package C0

/** ControlledComposition under its R8 name. */
typealias w_2 = androidx.compose.runtime.ControlledComposition
