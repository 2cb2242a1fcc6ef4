package event.ranking

import android.support.v4.media.session.b_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.RaceRepository
import app.repository.RankingRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RankingFilter
import selfie.TemplateService

/** Searching the ranking. Created by the DI graph (SwitchingProvider). */
class SearchRankingViewModel(
    val raceRepository: RaceRepository,
    val rankingRepository: RankingRepository,
    val analytics: TemplateService,
) : ViewModel() {

    /** The ranked participants of the race whose name or bib matches the last search. */
    val results = MutableLiveData<List<Participant>>(emptyList())

    private var searchJob: Job? = null

    /** Searches [query] in the ranking of race [raceId]; a newer search replaces a running one. */
    fun search(raceId: Long, query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val page = b_2.s(rankingRepository.fetchRanking(RankingFilter(raceId = raceId, query = query)))
            results.value = page?.items.orEmpty()
        }
    }
}
