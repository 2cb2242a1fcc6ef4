package app.repository

import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.util.AppColors

/**
 * The current event's timeline load as a call for b_2.h: asks the backend to rebuild the timeline,
 * keeps the answer as the stored timeline and answers it. The second argument is the caller's
 * unused continuation slot.
 */
class TimelineLoadCoroutine(
    private val repository: TimelineRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> Timeline {
    override suspend fun invoke(): Timeline {
        val eventId = AppColors.currentEventId()
        return timelineRefreshCoroutine(repository, eventId.toString()).also { repository.storeTimeline(eventId, it) }
    }
}
