package api

import android.app.Application
import network.TokenStore
import okhttp3.Interceptor
import okhttp3.Response

/** The weather client's interceptor: sends the stored weather token as a bearer token. */
class AuthInterceptor(val application: Application) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = TokenStore.weatherToken ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
