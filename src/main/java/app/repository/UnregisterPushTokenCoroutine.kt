/*
 * Removes a push token from the backend, sending the same token, device and app fields used for
 * registration.
 */
package app.repository

class UnregisterPushTokenCoroutine(
    private val repository: PushTokenRepository,
    private val token: String
) {

    /**
     * Returns whatever the API's unregister call returns, whereas the registering invoke returns
     * Unit.
     */
    suspend operator fun invoke() =
        repository.pushTokenApi.unregister(
            mapOf(
                "token" to token,
                "device" to "android",
                "app" to repository.configBridge.appName
            )
        )
}
