package tracking

/** A modifier local as its consumers are tracked. */
typealias TrackedKey = androidx.compose.ui.modifier.ModifierLocal<*>
