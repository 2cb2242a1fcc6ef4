package app.chat

/** Gets the failure of a Close API call. */
typealias FailureCallback = (Any?) -> Any?
