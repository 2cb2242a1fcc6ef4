package app.decode

import request.RequestData

/** Holds a request built on first use ([lazyRequest]). */
class RequestHolder(@JvmField val lazyRequest: Lazy<RequestData>)
