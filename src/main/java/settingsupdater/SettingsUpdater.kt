package settingsupdater

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository

/** Changes the app's settings. Created by the DI graph (SwitchingProvider). */
class SettingsUpdater(
    val settingsRepository: SettingsRepository,
) : ViewModel()
