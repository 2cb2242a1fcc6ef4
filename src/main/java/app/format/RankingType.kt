package app.format

/** How a card shows the participant's ranking: the rank, if known, and whether the entry stands out. */
data class RankingType(val rank: Int?, val highlighted: Boolean = false)
