package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import nu.veldezo.shared.data.model.Pagination

/** A page of a ranking; PaginatedResponseConverter (kind 1) rewrites the answer to this shape. */
data class RankingPagedCollection<T>(
    val pagination: Pagination? = null,
    @Json(name = "ranking_meta") val rankingMeta: RankingMeta = RankingMeta(),
    val items: List<T> = emptyList()
) {
    data class RankingMeta(
        @Json(name = "linked_participant") val linkedParticipant: Participant? = null,
        @Json(name = "linked_participant_link") val linkedParticipantLink: String? = null
    )
}
