package nu.veldezo.shared.data.model

/** One page of a list answer: PaginatedResponseConverter rewrites {"meta":{"pagination":…},"x":[…]} to this shape. */
data class PagedCollection<T>(
    val pagination: Pagination? = null,
    val items: List<T> = emptyList()
) {
    /** The page's entries (the name the list screens read). */
    val data: List<T> get() = items
}
