package app.repository

import api.PushTokenApi
import android.support.v4.media.session.b_2
import config.ConfigBridge
import network.json.Resource

/**
 * The properties are public because the push token coroutines read them.
 */
class PushTokenRepository(
    val pushTokenApi: PushTokenApi,
    val configBridge: ConfigBridge
) {

    /** Registers [token] with the backend; the outcome comes back as a Resource. */
    suspend fun registerPushToken(token: String): Resource<Unit> = b_2.h { RegisterPushTokenCoroutine(this, token).invoke() }

    /** A token that changed (or was synced after sign-in) is registered again; an empty one is skipped. */
    suspend fun updatePushToken(token: String): Resource<Unit> =
        if (token.isEmpty()) Resource(nu.veldezo.shared.data.network.Status.SUCCESS, Unit, null) else registerPushToken(token)

    /** The push service's new token, registered without waiting for the outcome. */
    suspend fun registerToken(token: String) {
        registerPushToken(token)
    }
}
