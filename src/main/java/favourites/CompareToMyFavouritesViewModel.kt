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
import app.compare.ResultHolder
import data.BarGraphData
import kotlinx.coroutines.flow.MutableStateFlow
import nu.veldezo.event_core.feature.plus.compare.appGraph
import nu.veldezo.event_core.feature.plus.compare.ownParticipant

/** The user's finish against the participants the user follows (Plus): who is the #1 of my favourites. */
class CompareToMyFavouritesViewModel(application: Application) : AndroidViewModel(application) {
    private val followed = flow<List<Participant>> {
        emitAll(application.appGraph().participantRepositoryProvider.get().observeFollowedParticipants().asFlow())
    }.catch { Log.w("Compare", "favourites not readable", it); emit(emptyList()) }

    private val subscription = SubscriptionManager.from(application).also { viewModelScope.launch { it.refresh() } }

    private val compared = combine(application.ownParticipant(), followed) { own, favourites -> listOfNotNull(own) + favourites.filter { it.id != own?.id } }

    /** The user's own participant, none while the profile holds none. */
    val ownParticipant: StateFlow<Participant?> = application.ownParticipant().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The user and the favourites who finished, by race time, each with that time in seconds; empty without Plus. */
    val uiState: StateFlow<ResultHolder> = combine(subscription.isPlus, compared) { isPlus, participants ->
        ResultHolder(
            if (!isPlus) emptyList()
            else participants.filter { it.finishTime != null }.sortedBy { it.elapsed() }.map { ResultHolder.Entry(it, it.elapsed().seconds.toFloat()) }
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ResultHolder(emptyList()))

    /** The followed participants the comparison is drawn from. */
    val myFavouritesAssets: StateFlow<List<Participant>> = followed.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The ranked participants' finish times in seconds, as a bar graph; [fetchFinishTimeData] fills it. */
    val plusSettings = MutableStateFlow(BarGraphData(emptyList()))

    /** The ranking row whose athlete's stats are asked for, -1 for none. */
    val selectedAthlete = MutableStateFlow(-1)

    fun fetchFinishTimeData() {
        plusSettings.value = BarGraphData(uiState.value.items.map { it.laps })
    }

    fun fetchAthleteStats(index: Int) {
        selectedAthlete.value = index
    }
}
