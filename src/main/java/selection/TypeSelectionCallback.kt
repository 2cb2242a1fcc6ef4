package selection

/** Told the type (a feature or a tab type) of a tab chosen. */
typealias TypeSelectionCallback = (Any?) -> Unit
