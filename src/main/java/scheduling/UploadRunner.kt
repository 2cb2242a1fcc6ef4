package scheduling

/** Uploads stored events; [metricsStore] (a persistence.EventStore) keeps the client metrics. */
class UploadRunner(@JvmField val metricsStore: Any)
