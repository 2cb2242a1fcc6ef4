package app.analytics

/** An event whose listed parameters are deprecated. */
class DeprecatedEvent(val eventName: String, val deprecatedParams: List<String>)
