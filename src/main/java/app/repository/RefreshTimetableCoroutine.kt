/*
 * Refreshes a participation's timetable for the current event, replacing its cached copy with the
 * fetched list, and returns that list.
 */
package app.repository

import nu.veldezo.event_core.util.AppColors
import app.entity.TimetableCache

internal suspend fun refreshTimetableCoroutine(repository: TimetableRepository, participationId: Long): List<TimetableEntry> {
    val list = repository.timetableApi.getTimetable(participationId, AppColors.currentEventId())
    repository.timetableCacheDao.replaceTimetable(TimetableCache(participationId, list))
    return list
}
