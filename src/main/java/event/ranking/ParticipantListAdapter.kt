package event.ranking

/** A ranking's participant list; the retry of its empty state loads the ranking again through [onRetry]. */
class ParticipantListAdapter(private val onRetry: () -> Unit) {
    fun onEmptyRetryClick() = onRetry()
}
