package callbacks

/** A socket listener that reports to the [transport] it belongs to. */
class TransportCallback(@JvmField val transport: transport.Transport)
