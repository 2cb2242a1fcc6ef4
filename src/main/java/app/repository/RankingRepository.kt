package app.repository

import android.support.v4.media.session.b_2
import api.ResultApi
import app.tasks.TaskQueue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import network.json.Resource
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.util.AppColors

/**
 * Rankings (results lists) of the races of the current event, read from the result API. The first
 * page of every ranking loaded is kept by its filter, so a refresh loads them all again. The
 * participants the app caches are read through [taskQueue].
 */
class RankingRepository(val resultApi: ResultApi, val taskQueue: TaskQueue) {

    /** The last loaded first page of each ranking, by the filter it was loaded with. */
    val rankings = MutableStateFlow<Map<RankingFilter, RankingPagedCollection<Participant>>>(emptyMap())

    /** One page of the ranking of [filter]'s race; a first page is kept in [rankings]. */
    suspend fun fetchRanking(filter: RankingFilter, page: Long = 1): Resource<RankingPagedCollection<Participant>> {
        val raceId = filter.raceId ?: return b_2.h { RankingPagedCollection() }
        val query = buildMap {
            filter.gender?.let { put("gender", it.key) }
            filter.category?.let { put("category", it) }
            filter.states?.takeIf { it.isNotEmpty() }?.let { states -> put("states", states.joinToString(",") { it.name.lowercase() }) }
            filter.query?.takeIf { it.isNotBlank() }?.let { put("q", it) }
            put("page", page.toString())
        }
        return b_2.h { resultApi.getRanking(AppColors.currentEventId(), raceId, query) }.also { resource ->
            val ranking = b_2.s(resource)
            if (page == 1L && ranking != null) rankings.update { it + (filter to ranking) }
        }
    }

    /** Loads every kept ranking again (after signing in, the linked participant may differ). */
    suspend fun refreshRanking() {
        rankings.value.keys.forEach { fetchRanking(it) }
    }
}
