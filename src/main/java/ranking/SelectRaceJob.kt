package ranking

import android.support.v4.media.session.b_2
import event.ranking.RankingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterViewModel

/** Loads the ranking of race [raceId] into [viewModel] (the first page, with the stored ranking filters). */
class SelectRaceJob(
    private val viewModel: RankingViewModel,
    private val raceId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.value = true
        val page = b_2.s(viewModel.rankingRepository.fetchRanking(RankingFilterViewModel.rankingFilter(raceId)))
        // A race chosen meanwhile keeps its own ranking.
        if (viewModel.selectedRace.value == null || viewModel.selectedRace.value == raceId) {
            viewModel.ranking.value = page?.items.orEmpty()
        }
        viewModel.loading.value = false
    }
}
