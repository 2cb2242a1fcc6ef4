package stub

import client.HttpClientWrapper
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import network.BackendUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

/** The shared Ktor client whose every request goes to the server the "backend.url" setting names (see [BackendUrl]). */
object StubHttpClient : HttpClientWrapper(HttpClient(OkHttp) {
    engine {
        addInterceptor(Interceptor { chain ->
            val request = chain.request()
            chain.proceed(request.newBuilder().url(BackendUrl.of(request.url.toString()).toHttpUrl()).build())
        })
    }
})
