package app.repository

/** Fetches the participants of the current event and stores them. */
class ParticipantRefresh(private val repository: ParticipantRepository) {

    suspend fun handleResource() = repository.syncParticipants()
}
