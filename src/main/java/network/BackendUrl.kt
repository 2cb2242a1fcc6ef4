package network

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The base URL a Retrofit uses: the real one, unless the Java system property "backend.url" names
 * another server (e.g. http://localhost:8080/, the backend replacement in stubs/backend); that
 * server is then asked under the real host name, e.g. http://localhost:8080/api.raceapp.example/v1/.
 */
object BackendUrl {
    const val PROPERTY = "backend.url"

    @JvmStatic
    fun of(realUrl: String): String {
        val server = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: return realUrl
        val real = realUrl.toHttpUrl()
        return server.trimEnd('/') + "/" + real.host + real.encodedPath
    }
}
