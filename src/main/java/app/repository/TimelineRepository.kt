/*
 * Pairs the timeline DAO and API, so the stored timeline can be observed, cleared, or overwritten
 * with one event's timeline.
 */
package app.repository

import api.TimelineApi
import app.entity.TimelineCache
import dao.TimelineDao
import nu.veldezo.event_core.data.model.Timeline

class TimelineRepository(
    val timelineDao: TimelineDao,
    val timelineApi: TimelineApi,
) {
    fun observeTimeline() = timelineDao.observeTimeline()

    suspend fun clearTimeline() = timelineDao.deleteAll()

    /** Keeps [timeline] as the one stored timeline (that of event [eventId]). */
    suspend fun storeTimeline(eventId: Long, timeline: Timeline) {
        // Deleting first leaves only the new row stored.
        timelineDao.deleteAll()
        timelineDao.insert(TimelineCache(eventId, timeline))
    }
}
