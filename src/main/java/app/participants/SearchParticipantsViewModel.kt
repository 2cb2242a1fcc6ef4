/*
 * Holds search results across pages. Each query change cancels the running job and launches
 * LoadParticipantsWithDelayContinuation, which clears mergedParticipants before adding its first
 * page. appendPage adds later pages and records their pagination, whose next link tells whether
 * more results exist.
 */
package app.participants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import app.repository.ParticipantRepository

/**
 * A view model for Participants
 */
class SearchParticipantsViewModel(
    val participantsRepository: ParticipantRepository
) : BaseViewModel() {
    val queryInput = MutableLiveData<String>()

    var searchJob: Job? = null

    var pagination: Pagination? = null

    val mergedParticipants = MediatorLiveData<List<Participant>>()

    val participants: LiveData<List<Participant>> = mergedParticipants

    init {
        // As a MediatorLiveData source, this fires only while participants has an active observer.
        mergedParticipants.addSource(queryInput) { query: String ->
            search(query, false)
        }
        // The initial empty query runs with refresh set, so it skips the 500 ms pause.
        search(query = "", refresh = true)
    }

    fun search(query: String, refresh: Boolean) {
        // Cancel previous search job
        searchJob?.cancel()
        // Start new search job
        searchJob = viewModelScope.launch(block = LoadParticipantsWithDelayContinuation(this, refresh, query))
    }

    /**
     * Appends a page of participants
     */
    fun appendPage(collection: PagedCollection<Participant>) {
        // Set pagination
        pagination = collection.pagination
        // Merge existing participants with new ones
        val newParticipants = mergedParticipants.value.orEmpty().toMutableList().apply {
            // The current list is copied before adding, so a new list is published; for example,
            // 20 loaded plus a page of 20 gives 40.
            addAll(collection.items)
        }
        // Publish the merged list
        mergedParticipants.value = newParticipants
    }
}
