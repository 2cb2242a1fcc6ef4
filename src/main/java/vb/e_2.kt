package vb

/** The data of an HTTP request: [url] and [method]. */
class e_2(@JvmField val url: String, @JvmField val method: String)
