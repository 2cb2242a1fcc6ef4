/*
 * Registers a push token with the backend, tagged with the Android device and the configured app
 * name.
 */
package app.repository

class RegisterPushTokenCoroutine(
    private val repository: PushTokenRepository,
    private val token: String
) {

    suspend operator fun invoke() {
        // Uses the same three keys the unregister call sends, so both requests name the token the
        // same way.
        repository.pushTokenApi.register(
            mapOf(
                "token" to token,
                "device" to "android",
                "app" to repository.configBridge.appName
            )
        )
    }
}
