package cct

/** A CCT upload: the log requests of one batch. */
class BatchedRequest(@JvmField val logRequests: List<Any>)
