package transport

/** engine.io's long-polling transport. */
open class PollingChannel : Transport()
