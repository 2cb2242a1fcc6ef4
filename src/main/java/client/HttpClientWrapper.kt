package client

import io.ktor.client.HttpClient
import java.io.Closeable

/** A Ktor [HttpClient] as app.network.HttpClientFactory hands it out. */
open class HttpClientWrapper(@JvmField val client: HttpClient) : Closeable {
    override fun close() = client.close()
}
