/*
 * Bundles the timetable API and cache DAO used by refreshTimetableCoroutine.
 */
package app.repository

import api.TimetableApi
import dao.TimetableCacheDao

class TimetableRepository(
    val timetableApi: TimetableApi,
    val timetableCacheDao: TimetableCacheDao,
)
