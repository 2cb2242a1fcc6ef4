package transport

/** A task queued to run later on the transport's thread. */
class QueuedTask(@JvmField val task: Runnable)
