package participantdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.ui.compose.delayedParticipantSyncCoroutine
import app.ui.compose.profileCheckCoroutine
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant

/** The participant detail sheet: the participant of the navigation argument, kept in sync while the sheet shows. */
class ParticipantDetailViewModel(
    handle: SavedStateHandle,
    val profileRepository: ProfileRepository,
    val participantRepository: ParticipantRepository,
) : BaseViewModel() {

    val args = ParticipantDetailBottomSheetFragmentArgs(handle.get<Long>("participantId") ?: -1L)
    val participantId: Long get() = args.participantId

    val participant: LiveData<Participant?> = participantRepository.observeParticipant(participantId)

    /** Set once the own profile was looked up: missing or found. */
    val profileMissing = MutableLiveData(false)
    val profileFound = MutableLiveData(false)

    init {
        viewModelScope.launch { profileCheckCoroutine(this@ParticipantDetailViewModel) }
    }

    /** The shown participant's progress at this moment; null before it has loaded. */
    fun fetchState() = participant.value?.calculateProgress()

    fun startSync() {
        viewModelScope.launch { delayedParticipantSyncCoroutine(this@ParticipantDetailViewModel, participantId) }
    }
}
