/*
 * Pairs a nullable profile with a following list whose element type is left open.
 */
package app.event2

import nu.veldezo.event_core.data.model.Profile

data class FollowingState(
    val profile: Profile?,
    val following: List<*>,
)
