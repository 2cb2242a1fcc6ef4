/*
 * Keeps the participant to compare in a state flow and derives the screen's UI state from it
 * through compareState.
 */
package categorycompare

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.plus.compare.CompareUiState
import nu.veldezo.event_core.feature.plus.compare.compareState

/** The participant's place among the finishers of its race category (Plus). */
class CompareToCategoryViewModel(application: Application) : AndroidViewModel(application) {
    private val compared = MutableStateFlow<Participant?>(null)

    /**
     * The selector returns its first argument unchanged and ignores the second.
     */
    val uiState: StateFlow<CompareUiState> = compareState(application, viewModelScope, compared) { race, _ -> race }

    fun compare(participant: Participant?) {
        // Null clears the comparison; an equal participant emits nothing, since StateFlow skips
        // equal values.
        compared.value = participant
    }
}
