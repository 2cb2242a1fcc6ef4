package settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Makes the account public again (no PIN code needed to follow it), then shows the settings the backend answers with. */
class DisablePrivateAccountJob(
    private val viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveSettings { _, _ -> updateSettings(mapOf("is_private" to false)) }
}
