/*
 * Passes the appearance setting straight through to SettingsRepository: it reads the repository's
 * LiveData and sends writes to setAppearance, with no state of its own.
 */
package nu.veldezo.event_core.feature.settings.appearance

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import nu.veldezo.event_core.data.model.AppAppearance

/** The app's light or dark appearance. */
class AppearanceViewModel(private val settingsRepository: SettingsRepository) : ViewModel() {

    val appearanceLiveData: LiveData<AppAppearance> = settingsRepository.appearance

    fun setAppearance(appearance: AppAppearance) = settingsRepository.setAppearance(appearance)
}
