package favourites

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import billing.SubscriptionManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.plus.compare.CompareUiState
import nu.veldezo.event_core.feature.plus.compare.appGraph
import nu.veldezo.event_core.feature.plus.compare.ownParticipant
import nu.veldezo.event_core.feature.plus.compare.rankFinishers

/** The user's finish against the participants the user follows (Plus): who is the #1 of my favourites. */
class CompareToMyFavouritesViewModel(application: Application) : AndroidViewModel(application) {
    private val followed = flow<List<Participant>> {
        emitAll(application.appGraph().participantRepositoryProvider.get().observeFollowedParticipants().asFlow())
    }.catch { Log.w("Compare", "favourites not readable", it); emit(emptyList()) }

    private val subscription = SubscriptionManager.from(application).also { viewModelScope.launch { it.refresh() } }

    val uiState: StateFlow<CompareUiState> = combine(subscription.isPlus, application.ownParticipant(), followed) { isPlus, own, favourites ->
        CompareUiState(isPlus, rankFinishers(listOfNotNull(own) + favourites.filter { it.id != own?.id }, own?.id))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, CompareUiState())

    /** Whether Plus is bought, for the favourites' screens. */
    val plusSettings: StateFlow<Boolean> = subscription.isPlus.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The followed participants the comparison is drawn from. */
    val myFavouritesAssets: StateFlow<List<Participant>> = followed.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The ranked participants' finish times in seconds, as a bar graph; [fetchFinishTimeData] fills it. */
    val finishTimes = kotlinx.coroutines.flow.MutableStateFlow(data.BarGraphData(emptyList()))

    /** The ranking row whose athlete's stats are asked for, -1 for none. */
    val selectedAthlete = kotlinx.coroutines.flow.MutableStateFlow(-1)

    fun fetchFinishTimeData() {
        finishTimes.value = data.BarGraphData(uiState.value.rows.map { it.time.seconds })
    }

    fun fetchAthleteStats(index: Int) {
        selectedAthlete.value = index
    }
}
