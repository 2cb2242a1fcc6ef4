package settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository

/** The settings screen. Created by the DI graph (SwitchingProvider). */
class SettingsViewModel(
    val handle: SavedStateHandle,
    val settingsRepository: SettingsRepository,
) : ViewModel()
