package nu.veldezo.shared.data.model

import android.content.Context

/** An error answer of the backend (HTTP status, title and detail) or a failed connection (code null). */
data class NetworkError(
    val code: Int? = null,
    val title: String? = null,
    val detail: String? = null,
    val throwable: Throwable? = null
) {
    /** The text to show for this error, or null when there is nothing to show. */
    fun message(context: Context): String? = detail ?: title ?: throwable?.localizedMessage
}
