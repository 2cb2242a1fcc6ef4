package app.replay

import nu.veldezo.event_core.data.model.Participant

/** The order of a replay's participants ([kind] is the caller's case id): by start number, numbers before other bibs. */
class ReplayComparator(val kind: Int) : Comparator<Participant> {
    override fun compare(a: Participant, b: Participant): Int =
        compareBy<Participant, Long?>(nullsLast<Long>()) { it.startNumber?.toLongOrNull() }.thenBy { it.startNumber.orEmpty() }.compare(a, b)
}
