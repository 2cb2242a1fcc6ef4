package app.participants

import android.support.v4.media.session.b_2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.p0_2
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination

import selfie.TemplateService

class FindParticipantsViewModel(
    private val raceRepository: RaceRepository,
    private val participantsRepository: ParticipantRepository,
    profileRepository: ProfileRepository,
    private val templateService: TemplateService?,
) : BaseViewModel() {

    /**
     * -1 means no event is selected. loadParticipants sends it as a null eventId.
     */
    val eventIdFlow = MutableStateFlow(-1L)

    val participants = p0_2.o(b_2.i(raceRepository.race, eventIdFlow.asLiveData())) { it }

    init {
        p0_2.g(profileRepository.profile)
    }

    var pagination: Pagination? = null

    private var loadGeneration = 0

    /**
     * Sources run only while this is observed. A StateFlow replays its current value, so the first
     * observer also triggers a load, even with -1.
     */
    val participantsData = MediatorLiveData<List<Participant>>().apply {
        // Reload the participants whenever the selected event changes
        addSource(eventIdFlow.asLiveData()) { loadParticipants() }
    }
    val participantsLiveData = participantsData

    /**
     * Both coroutines run concurrently, so the race and the participants may arrive in either
     * order.
     */
    fun loadParticipants() {
        viewModelScope.launch {
            startLoading()
            b_2.s(raceRepository.fetchRace())
        }

        val eventId = eventIdFlow.value.let {
            if (it == -1L) null else it
        }
        val generation = ++loadGeneration

        viewModelScope.launch {
            startLoading()
            val collection =
                b_2.s(participantsRepository.getParticipants(eventId = eventId))
            // since loading new data, we need to override the existing one
            if (collection != null && generation == loadGeneration) {
                // Only a non-null first page replaces the list. A null result leaves the previous
                // list on screen.
                appendPage(paginatedParticipants = collection, overrideData = true)
            }
            stopLoading()
        }
    }

    fun loadParticipantsPage(pageUrl: String?) {
        val generation = loadGeneration
        viewModelScope.launch {
            val collection =
                b_2.s(participantsRepository.getParticipantsPage(pageUrl))
            if (collection != null && generation == loadGeneration) {
                // A null page adds nothing and keeps the current pagination.
                appendPage(paginatedParticipants = collection, overrideData = false)
            }
        }
    }

    /**
     * Sets LiveData.value directly, so it must run on the main thread. Example: with 20 shown and
     * 10 received, override gives 10 and append gives 30.
     */
    private fun appendPage(
        paginatedParticipants: PagedCollection<Participant>,
        overrideData: Boolean,
    ) {
        // Update pagination
        pagination = paginatedParticipants.pagination

        // Simple check if we want to overwrite existing cached data
        if (overrideData) {
            // Cleared first so the copy below starts empty.
            participantsData.value = emptyList()
        }

        // Get a current list of participants
        val participants =
            participantsData.value?.toMutableList() ?: mutableListOf()

        // Add participants to the list
        participants.addAll(paginatedParticipants.data)

        // Update the list and show it to the UI
        participantsData.value = participants
    }

    /** The chosen race chip (-1 for all races): the id the list is loaded for. */
    val selectedRaceId: MutableStateFlow<Long> get() = eventIdFlow

    fun refresh() = loadParticipants()
}
