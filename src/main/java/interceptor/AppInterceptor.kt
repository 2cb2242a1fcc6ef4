package interceptor

import app.preferences.AppPreferences
import network.TokenStore
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

/**
 * The event client's R8-merged interceptors: kind 0 sends the signed-in user's access token,
 * kind 1 the install's unique identifier (kept in the backed-up preferences, made on first use).
 */
class AppInterceptor(val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return when (kind) {
            0 -> {
                val token = TokenStore.accessToken ?: return chain.proceed(request)
                chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
            }
            else -> chain.proceed(request.newBuilder().header("X-Device-Id", deviceId()).build())
        }
    }

    private fun deviceId(): String = synchronized(AppInterceptor::class.java) {
        val preferences = AppPreferences.shouldBackupPreferences
        preferences.getString("unique_identifier", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("unique_identifier", it).apply() }
    }
}
