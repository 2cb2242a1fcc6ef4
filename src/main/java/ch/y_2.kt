package ch

import okhttp3.Authenticator
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * OkHttpClient.Builder as R8 left it: c_2 = interceptors, e = event listener factory,
 * g = authenticator, v/w/x = connect/read/write timeouts in ms; z_2(builder) builds the client.
 */
class y_2(@JvmField val base: OkHttpClient.Builder = OkHttpClient.Builder()) {
    @JvmField val c_2: MutableList<Interceptor> = ArrayList()
    @JvmField var e: EventListener.Factory? = null
    @JvmField var g: Authenticator? = null
    @JvmField var v: Int? = null
    @JvmField var w: Int? = null
    @JvmField var x: Int? = null

    /** The dispatcher of the client's calls; set on [base]. */
    var a: okhttp3.Dispatcher? = null
        set(value) {
            field = value
            value?.let { base.dispatcher(it) }
        }
}
