package app.tasks

import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.RankingFilter

/** One database call of [queue]; [kind] picks it. 8: the cached participants of a ranking filter's race that match its states and text. */
class RefreshTask(val queue: TaskQueue, val kind: Int, val argument: Any?) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        8 -> {
            val filter = argument as RankingFilter
            val raceId = filter.raceId
            if (raceId == null) emptyList() else queue.participantDao.byRaceNow(raceId).filter { participant ->
                (filter.states.isNullOrEmpty() || participant.state in filter.states) &&
                    (filter.query.isNullOrBlank() || participant.name?.contains(filter.query, true) == true || participant.startNumber == filter.query)
            }
        }
        else -> throw IllegalArgumentException("unknown task $kind")
    }
}
