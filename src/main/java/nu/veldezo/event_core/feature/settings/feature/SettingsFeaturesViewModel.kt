/*
 * For the selected event, lists every Feature except UNKNOWN as a header row; a name like
 * LIVE_RESULTS becomes "Live results", with a check mark added when the event has that feature on.
 * The rows are built again on each selectedEvent emission.
 */
package nu.veldezo.event_core.feature.settings.feature

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.map
import nu.veldezo.event_core.data.model.SettingsItem
import nu.veldezo.event_core.global.Feature
import nu.veldezo.event_core.util.AppColors

/** The app parts the current event switches on, one row per feature. */
class SettingsFeaturesViewModel : ViewModel() {

    val pages: LiveData<List<SettingsItem>> = AppColors.selectedEvent.map { event ->
        val enabled = event?.features.orEmpty()
        Feature.values().filter { it != Feature.UNKNOWN }.map { feature ->
            SettingsItem.Header(
                feature.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() } +
                    if (feature in enabled) " ✓" else ""
            )
        }
    }.asLiveData()
}
