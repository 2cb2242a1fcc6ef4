package deeplink

import androidx.lifecycle.ViewModel
import app.preferences.AppPreferences
import profile.edit.ModuleAccessor

/** Routes the app's deep links. Created by the DI graph (SwitchingProvider). */
class DeepLinkRouter(
    val appPreferences: AppPreferences,
    val analytics: ModuleAccessor,
) : ViewModel()
