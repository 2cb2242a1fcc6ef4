package dh

import okhttp3.Headers
import java.util.concurrent.TimeUnit

/** okhttp3.internal.Util under its R8 name: a = EMPTY_HEADERS, b = checkDuration (a timeout in ms). */
object b_2 {
    @JvmField val a: Headers = Headers.headersOf()

    @JvmStatic
    fun b(duration: Long, unit: TimeUnit): Int {
        require(duration >= 0) { "timeout < 0" }
        val millis = unit.toMillis(duration)
        require(millis <= Int.MAX_VALUE) { "timeout too large." }
        require(millis != 0L || duration <= 0) { "timeout too small." }
        return millis.toInt()
    }
}
