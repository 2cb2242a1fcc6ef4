package app.repository

import nu.veldezo.event_core.data.model.Timeline

/**
 * The timeline refresh under [key] as a call for b_2.h: triggers the remote refresh and answers the
 * timeline it returns (the caller merges it; nothing is stored). The last argument is the caller's
 * unused continuation slot.
 */
class TimelineRefreshCoroutine(
    private val repository: TimelineRepository,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> Timeline {
    override suspend fun invoke(): Timeline = timelineRefreshCoroutine(repository, key)
}
