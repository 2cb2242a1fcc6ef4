package app.repository

import nu.veldezo.event_core.data.model.Timeline

/**
 * The timeline refresh under [key] as a call for b_2.h: triggers the remote refresh, then answers
 * the stored timeline (empty when none is stored yet). The last argument is the caller's unused
 * continuation slot.
 */
class TimelineRefreshCoroutine(
    private val repository: TimelineRepository,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> Timeline {
    override suspend fun invoke(): Timeline {
        timelineRefreshCoroutine(repository, key)
        return repository.observeTimeline().value?.timeline ?: Timeline()
    }
}
