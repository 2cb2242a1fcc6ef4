package adapters

/** Receives the adapter position of the row (or the row's view) that was tapped. */
typealias ItemClickListener = (Int) -> Unit
