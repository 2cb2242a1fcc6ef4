package app.repository

import api.PushTokenApi
import config.ConfigBridge

/**
 * The properties are public because the push token coroutines read them.
 */
class PushTokenRepository(
    val pushTokenApi: PushTokenApi,
    val configBridge: ConfigBridge
)
