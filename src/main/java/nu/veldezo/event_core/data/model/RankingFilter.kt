/*
 * Optional ranking criteria, all nullable: race, gender, category, participant states and a text
 * query.
 */
package nu.veldezo.event_core.data.model

import nu.veldezo.shared.data.model.Gender

data class RankingFilter(
    val raceId: Long? = null,
    val gender: Gender? = null,
    val category: String? = null,
    val states: List<ParticipantState>? = null,
    val query: String? = null
)
