package app.format

/** The ranking kinds a card tells apart by colour. */
object RankingTypes {
    val NONE = RankingType(null)
    val HIGHLIGHTED = RankingType(null, highlighted = true)
}
