package settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Turns the newsletter subscription of the account on or off ([enabled]), then shows the settings the backend answers with. */
class UpdateNewsletterJob(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveSettings { _, _ -> updateNewsletter(enabled) }
}
