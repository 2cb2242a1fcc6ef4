package network

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/** Tells the event backend who asks: JSON wanted, the device's language, platform and OS version. */
class ClientInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("Accept-Language", Locale.getDefault().toLanguageTag())
            .header("X-Client-Platform", "android")
            .header("X-Client-OS-Version", Build.VERSION.RELEASE ?: "")
            .build()
    )
}
