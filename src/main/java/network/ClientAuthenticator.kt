package network

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 of the event backend: when the stored access token changed since the request was
 * sent, the request is sent again with it once; otherwise the token is no longer valid, it is
 * forgotten and the 401 stands.
 */
class ClientAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val sent = response.request.header("Authorization")
        val token = TokenStore.accessToken
        if (token != null && sent != "Bearer $token" && response.priorResponse == null) {
            return response.request.newBuilder().header("Authorization", "Bearer $token").build()
        }
        if (sent != null && sent == "Bearer $token") TokenStore.accessToken = null
        return null
    }
}
