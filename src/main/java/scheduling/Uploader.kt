package scheduling

import eventstore.EventStore

/** The transport runtime's uploader: the event store it sends from and the store of client health metrics. */
class Uploader(@JvmField val eventStore: EventStore, @JvmField val healthMetricsStore: EventStore)
