/*
 * Followers, followed profiles and participants together, each list empty unless given.
 */
package nu.veldezo.event_core.data.model

data class FollowingResponse(
    val followers: List<Follower> = emptyList(),
    val following: List<Follower> = emptyList(),
    val participants: List<Participant> = emptyList()
)
