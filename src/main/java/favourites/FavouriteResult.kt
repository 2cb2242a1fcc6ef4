package favourites

/** One favourite's result in the comparison: who ([label]) and the compared [value]. */
data class FavouriteResult(val label: String, val value: Float)
