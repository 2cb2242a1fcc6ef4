package app.ui5

import nu.veldezo.event_core.data.model.Participant

/** One row of a ranking: the ranked participant and their position, if known. */
data class RankingItem(val ranking: Participant, val position: Int? = null)
