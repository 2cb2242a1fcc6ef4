package app.ranking

import nu.veldezo.event_core.data.model.Participant

/**
 * The order of a multi-day ranking ([kind] is the caller's case id): more days with a result first,
 * then the shorter total time.
 */
class RankingComparator(val kind: Int) : Comparator<Participant> {
    override fun compare(a: Participant, b: Participant): Int =
        compareByDescending<Participant> { it.days ?: 0 }.thenBy { it.elapsed() }.compare(a, b)
}
