/*
 * Provides two no-argument factories: one builds a new HttpClientWrapper around a Ktor OkHttp
 * client on each call, the other returns StubHttpClient.
 */
package app.network

import client.HttpClientWrapper
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import stub.StubHttpClient

internal fun interface HttpClientFactory : () -> Any {

    companion object {
        @JvmField
        val httpClientFactory: HttpClientFactory = HttpClientFactory {
            HttpClientWrapper(HttpClient(OkHttp))
        }
        @JvmField
        val stubFactory: HttpClientFactory = HttpClientFactory { StubHttpClient }
    }
}
