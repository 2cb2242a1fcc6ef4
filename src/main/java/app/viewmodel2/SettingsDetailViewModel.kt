package app.viewmodel2

import androidx.lifecycle.ViewModel
import app.repository.ProfileRepository
import app.repository.SettingsRepository

/** One settings page. Created by the DI graph (SwitchingProvider). */
class SettingsDetailViewModel(
    val profileRepository: ProfileRepository,
    val settingsRepository: SettingsRepository,
) : ViewModel()
