package app.repository

import api.TimelineApi
import dao.TimelineDao

/**
 * Holds the timeline DAO and API; refreshes go through timelineRefreshCoroutine.
 */
class TimelineRepository(
    val timelineDao: TimelineDao,
    val timelineApi: TimelineApi,
) {
    fun observeTimeline() = timelineDao.observeTimeline()

    suspend fun clearTimeline() = timelineDao.deleteAll()
}
