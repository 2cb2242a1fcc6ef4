/*
 * Exposes the comparison state that compareState builds from the user's own participant.
 */
package eventcompare

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import nu.veldezo.event_core.feature.plus.compare.CompareUiState
import nu.veldezo.event_core.feature.plus.compare.compareState
import nu.veldezo.event_core.feature.plus.compare.ownParticipant

/** The user's place among the finishers of its event (Plus). */
class CompareToEventViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The selector keeps only the race entries whose eventId equals the own participant's eventId.
     */
    val uiState: StateFlow<CompareUiState> = compareState(application, viewModelScope, application.ownParticipant()) { race, own ->
        race.filter { it.eventId == own.eventId }
    }
}
