package app.shared

import nu.veldezo.event_core.data.model.Participant

/** Participants by name ([kind] is the caller's case id): last name, then first name, ignoring case. */
class ParticipantSorter(val kind: Int) : Comparator<Participant> {
    override fun compare(a: Participant, b: Participant): Int =
        compareBy<Participant, String>(String.CASE_INSENSITIVE_ORDER) { it.lastName() }
            .thenBy(String.CASE_INSENSITIVE_ORDER) { it.firstName() }.compare(a, b)
}
