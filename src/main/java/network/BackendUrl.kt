package network

import backend.BackendServer
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The base URL a Retrofit uses: the real one, unless the Java system property "backend.url" names
 * another server (e.g. http://localhost:8080/), or is "local": the backend replacement
 * (stubs/backend), then started in this process. That server is asked under the real host name,
 * e.g. http://localhost:8080/api.raceapp.example/v1/.
 */
object BackendUrl {
    const val PROPERTY = "backend.url"
    const val LOCAL = "local"

    private val localServer: String by lazy { BackendServer().start() }

    @JvmStatic
    fun of(realUrl: String): String {
        val setting = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: return realUrl
        val server = if (setting == LOCAL) localServer else setting
        val real = realUrl.toHttpUrl()
        return server.trimEnd('/') + "/" + real.host + real.encodedPath
    }
}
