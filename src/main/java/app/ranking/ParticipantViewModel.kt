/*
 * Builds the screen state for one participant in one race. It reads two required ids from the
 * saved state and observes the repositories by those ids. It turns repository LiveData into flows
 * so flow operators can reshape them, then back into LiveData. It also starts background
 * refreshes. The ids are checked before any field is set, because every observed stream below is
 * keyed by them. The refresh jobs run in the view model's scope, so they are cancelled when the
 * view model is cleared.
 */
package app.ranking

import android.support.v4.media.session.b_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.repository.InAppProductsRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.state.ParticipantState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race

/**
 * The opt-in is needed because flatMapLatest is marked experimental in kotlinx.coroutines.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ParticipantViewModel @Inject constructor(
    handle: SavedStateHandle,
    profileRepository: ProfileRepository,
    private val participantsRepository: ParticipantRepository,
    private val raceRepository: RaceRepository,
    private val inAppProductsRepository: InAppProductsRepository,
) : BaseViewModel() {

    val state: MutableStateFlow<ParticipantState>

    val profile: LiveData<Participant?>

    val race: LiveData<Race?>

    val participant: LiveData<Participant?>

    init {
        // A missing key and a present but null value are told apart, so each gets its own message,
        // and either case makes construction fail.
        if (!handle.contains("participantId")) {
            throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
        }
        val participantId = handle.get<Long>("participantId")
            ?: throw IllegalArgumentException("Argument \"participantId\" of type long does not support null values")
        if (!handle.contains("raceId")) {
            throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue")
        }
        val raceId = handle.get<Long>("raceId")
            ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")

        state = MutableStateFlow(ParticipantState())

        // The participant linked to the signed-in profile, or id -1 when there is none
        profile = profileRepository.observeProfile().asFlow()
            .flatMapLatest {
                // flatMapLatest cancels the lookup for the previous profile when a new one is
                // emitted. The result is then passed through distinctUntilChanged, so equal
                // participants emitted in a row reach the LiveData once.
                val id = it?.participant?.id ?: -1L
                participantsRepository.observeParticipant(id).asFlow()
            }
            .distinctUntilChanged()
            .asLiveData()

        race = raceRepository.observeRace(raceId).asFlow().asLiveData()

        // This one flow backs both the participant LiveData and the combine below, and each of
        // them collects it on its own.
        val participantFlow = participantsRepository.observeParticipant(participantId).asFlow()
        participant = participantFlow.asLiveData()
        // profile.value is read only when the participant emits, so the check does not re-run when
        // just the profile changes. With no profile value yet, the check is true only when the
        // participant, or its id, is null.
        b_2.i(participant, participant.map { it?.id == profile.value?.id })

        // A null list becomes empty, and repeated equal lists are dropped, before the lists are
        // combined with the participant.
        val raceParticipantsFlow = participantsRepository.observeRaceParticipants(raceId).asFlow()
            .map { it.orEmpty() }
            .distinctUntilChanged()
        combine(participantFlow, raceParticipantsFlow) { participant, participants ->
            participants.filter { it.id != participant?.id }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

        // viewModelScope uses a supervisor job, so these four refreshes run as independent
        // coroutines, and an exception in one does not cancel the others.
        viewModelScope.launch { participantsRepository.refreshParticipant(participantId) }
        viewModelScope.launch { raceRepository.refreshRace(raceId) }
        viewModelScope.launch { inAppProductsRepository.refreshProducts() }
        viewModelScope.launch { inAppProductsRepository.refreshPurchases() }
    }
}
