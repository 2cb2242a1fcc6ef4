package app.repository

import nu.veldezo.event_core.data.model.FollowingResponse

/** The followers and followed participants of event [eventId], as one API call. */
class FollowingFetcher(
    private val eventId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val repository: ParticipantRepository
) : suspend () -> FollowingResponse {

    override suspend fun invoke(): FollowingResponse = repository.participantApi.getFollowing(eventId)
}
