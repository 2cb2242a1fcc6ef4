package compare

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.plus.compare.ownParticipant

/** Shared by the compare screens of an activity: the participant they compare, the user's own. */
class CompareSharedViewModel(application: Application) : AndroidViewModel(application) {
    val participant: StateFlow<Participant?> =
        application.ownParticipant().stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
