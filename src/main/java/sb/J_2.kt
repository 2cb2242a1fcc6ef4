package sb

import java.net.SocketTimeoutException

/** Timeout helpers: [a] the socket timeout of [request], caused by [cause]. */
object J_2 {
    @JvmStatic
    fun a(request: vb.e_2, cause: Throwable?): SocketTimeoutException =
        SocketTimeoutException("Socket timeout has expired [url=${request.url}, method=${request.method}]")
            .also { if (cause != null) it.initCause(cause) }
}
