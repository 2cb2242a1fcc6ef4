// Stand-in for Bugsnag's OkHttp plugin (bugsnag-plugin-android-okhttp, R8 name V3.b): each finished call becomes a breadcrumb.
package V3

import com.bugsnag.android.Bugsnag
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

class b_2 : EventListener() {
    private val started = ConcurrentHashMap<Call, Long>()
    private val status = ConcurrentHashMap<Call, Int>()

    override fun callStart(call: Call) {
        started[call] = System.nanoTime()
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        status[call] = response.code
    }

    override fun callEnd(call: Call) = breadcrumb(call, "OkHttp call succeeded")

    override fun callFailed(call: Call, ioe: IOException) = breadcrumb(call, "OkHttp call failed")

    private fun breadcrumb(call: Call, message: String) {
        val millis = started.remove(call)?.let { (System.nanoTime() - it) / 1_000_000 }
        val code = status.remove(call)
        val request = call.request()
        Bugsnag.getClient().leaveBreadcrumb("$message: ${request.method} ${request.url.newBuilder().query(null).build()} status=$code duration=${millis}ms")
    }
}
