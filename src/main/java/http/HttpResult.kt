package http

import java.net.URL

/** An upload's outcome: the status [code], the [redirectUrl] of a redirect, and the wait before the next request (ms). */
class HttpResult(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
