/*
 * Builds Graph API POST requests by passing every argument straight to the SDK's factory.
 */
package requests

import com.facebook.AccessToken
import com.facebook.GraphRequest
import org.json.JSONObject

/** Graph API POST requests. */
object RequestFactory {
    /**
     * Java callers can call create without INSTANCE.
     */
    @JvmStatic
    fun create(accessToken: AccessToken?, graphPath: String?, body: JSONObject?, callback: GraphRequest.Callback?): GraphRequest =
        GraphRequest.newPostRequest(accessToken, graphPath, body, callback)
}
