package settings

import app.main.StartupViewModel
import kotlinx.coroutines.CoroutineScope

/** After a sign-in: the app takes the signed-in state (through [startup]), then the rows are rebuilt. */
class SettingsRefreshTask(
    private val settingsViewModel: SettingsViewModel,
    private val startup: () -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (startup() as StartupViewModel).onSignedIn(false)
        settingsViewModel.refresh()
    }
}
