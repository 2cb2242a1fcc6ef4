/*
 * Builds OkHttp requests from an optional scope path, headers and payload. It runs them blocking
 * on the IO dispatcher with an optional bearer token and returns the status code and body text.
 */
package net.jalvovia

import calls.CallToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import payloads.Payload
import scopes.CallScope

/**
 * Makes authorised HTTP calls under [baseUrl]: [execute] posts a payload (or gets without one),
 * [load] gets the base URL itself.
 */
class HttpService(private val client: OkHttpClient, private val baseUrl: HttpUrl) {

    suspend fun execute(scope: CallScope?, token: CallToken?, payload: Payload?, headers: Map<String, String>?): CallResult {
        // The scope's path resolves against baseUrl like a link, so a relative path replaces the
        // last segment unless baseUrl ends with a slash. A path that can't resolve falls back to
        // baseUrl.
        val url = if (scope == null) baseUrl else baseUrl.resolve(scope.path) ?: baseUrl
        val request = Request.Builder().url(url)
        headers?.forEach { (name, value) -> request.header(name, value) }
        // Without a payload the request stays a GET.
        if (payload != null) request.post(payload.body.toRequestBody(payload.mediaType.toMediaType()))
        return call(request, token)
    }

    suspend fun load(token: CallToken?): CallResult = call(Request.Builder().url(baseUrl), token)

    private suspend fun call(request: Request.Builder, token: CallToken?): CallResult = withContext(Dispatchers.IO) {
        // Set last, so it replaces any Authorization header given in headers.
        if (token != null) request.header("Authorization", "Bearer " + token.value)
        // use closes the response once the body is read; a connection failure throws out of
        // withContext.
        client.newCall(request.build()).execute().use { CallResult(it.code, it.body?.string()) }
    }
}
