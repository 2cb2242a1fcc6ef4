/*
 * Fetches an event's participants by slug and passes their items to the repository for syncing.
 */
package app.repository

class SyncParticipantsCoroutine(
    private val repository: EventRepository,
    private val eventSlug: String
) {

    suspend operator fun invoke() =
        repository.eventApi.getParticipants(eventSlug)
            .also { collection -> repository.syncParticipants(collection.items) }
}
