package api

import retrofit2.http.Body
import retrofit2.http.POST

/** Registers the device's push token with the event backend. */
interface PushTokenApi {
    @POST("push-tokens")
    suspend fun register(@Body body: Map<String, String>)

    @POST("push-tokens/remove")
    suspend fun unregister(@Body body: Map<String, String>)
}
