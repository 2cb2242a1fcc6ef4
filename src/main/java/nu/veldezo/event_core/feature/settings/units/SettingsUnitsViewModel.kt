/*
 * Builds the units settings list once from the repository's current unit choices, turning each
 * unit enum into a readable value label.
 */
package nu.veldezo.event_core.feature.settings.units

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsItem

/** The units the app shows distances, speeds and temperatures in. */
class SettingsUnitsViewModel(private val settingsRepository: SettingsRepository) : ViewModel() {

    /**
     * Filled once when the ViewModel is constructed; nothing in this class sets it again, so the
     * labels show the units as they were at that moment.
     */
    val pages: LiveData<List<SettingsItem>> = MutableLiveData(
        listOf(
            SettingsItem.ValueButton("Distance", label(settingsRepository.unitDistance()), SettingsButtonAction.UNITS),
            SettingsItem.ValueButton("Speed", label(settingsRepository.unitSpeed()), SettingsButtonAction.UNITS),
            SettingsItem.ValueButton("Temperature", label(settingsRepository.unitTemperature()), SettingsButtonAction.UNITS),
        )
    )

    /**
     * Lowercases the enum name, turns underscores into spaces and capitalises the first letter, so
     * a name such as KILOMETERS_PER_HOUR becomes "Kilometers per hour".
     */
    private fun label(unit: Enum<*>) =
        unit.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
}
