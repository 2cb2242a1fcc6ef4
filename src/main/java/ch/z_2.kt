/*
 * Builds one OkHttpClient on construction by applying a y_2's interceptors, listener factory,
 * authenticator and optional millisecond timeouts to its base builder, then delegates calls to it.
 */
package ch

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.time.Duration

/** OkHttpClient as R8 left it: built from a [y_2]; a() = newBuilder. */
class z_2(builder: y_2) : Call.Factory {
    @JvmField val client: OkHttpClient = builder.base.apply {
        builder.c_2.forEach { addInterceptor(it) }
        builder.e?.let { eventListenerFactory(it) }
        builder.g?.let { authenticator(it) }
        // A null timeout keeps OkHttp's default; 5000 becomes a five-second Duration.
        builder.v?.let { connectTimeout(Duration.ofMillis(it.toLong())) }
        builder.w?.let { readTimeout(Duration.ofMillis(it.toLong())) }
        builder.x?.let { writeTimeout(Duration.ofMillis(it.toLong())) }
    }.build()

    override fun newCall(request: Request): Call = client.newCall(request)

    fun a(): y_2 = y_2(client.newBuilder())
}
