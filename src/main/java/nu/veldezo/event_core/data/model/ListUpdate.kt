/*
 * A closed set of timeline entry kinds, so a when over them can cover every case; each kind
 * carries its own id.
 */
package nu.veldezo.event_core.data.model

import java.time.ZonedDateTime

/** One entry of an event's timeline. */
sealed class ListUpdate {
    abstract val id: Long

    data class Featured(
        override val id: Long,
        val title: String,
        val subtitle: String? = null,
        val imageUrl: String? = null,
        val url: String? = null,
        val date: ZonedDateTime? = null
    ) : ListUpdate()

    data class Selfie(override val id: Long, val imageUrl: String? = null, val participant: Participant? = null) : ListUpdate()

    data class Sponsors(override val id: Long, val sponsors: List<Sponsor> = emptyList()) : ListUpdate()

    data class ParticipantStarted(override val id: Long, val participant: Participant) : ListUpdate()

    /**
     * profileState is the only mutable field here and can hold any value; as a constructor
     * property it still counts in equals and hashCode.
     */
    data class ParticipantFinished(override val id: Long, val participant: Participant, var profileState: Any? = null) : ListUpdate()
}
