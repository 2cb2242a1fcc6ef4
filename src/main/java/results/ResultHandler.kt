package results

/** Handles an activity's result. */
typealias ResultHandler = (ActivityOutcome) -> Unit
