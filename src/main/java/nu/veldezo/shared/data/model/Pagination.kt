/*
 * The pagination block of a list answer, read by Moshi with snake_case keys mapped; every field
 * has a default, so missing keys leave zero counts.
 */
package nu.veldezo.shared.data.model

data class Pagination(
    val total: Int = 0,
    val count: Int = 0,
    @com.squareup.moshi.Json(name = "per_page") val perPage: Int = 0,
    @com.squareup.moshi.Json(name = "current_page") val currentPage: Int = 0,
    @com.squareup.moshi.Json(name = "total_pages") val totalPages: Int = 0,
    val links: Links = Links()
) {
    /**
     * Either link stays null when the backend leaves it out.
     */
    data class Links(val previous: String? = null, val next: String? = null)

    /** The next page's link; null on the last page. */
    val nextPage: PageLink? get() = links.next?.let(::PageLink)

    data class PageLink(val url: String)
}
