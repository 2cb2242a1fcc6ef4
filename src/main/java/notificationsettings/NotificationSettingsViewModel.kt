package notificationsettings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.ProfileRepository
import selfie.TemplateService

/** The notification settings of the profile. Created by the DI graph (SwitchingProvider). */
class NotificationSettingsViewModel(
    val handle: SavedStateHandle,
    val profileRepository: ProfileRepository,
    val analytics: TemplateService,
) : ViewModel()
