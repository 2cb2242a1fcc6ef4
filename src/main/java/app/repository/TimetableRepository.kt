package app.repository

import app.api.TimetableApi
import app.db.TimetableCacheDao

/**
 * Plain holder; refreshTimetableCoroutine uses both the API and the cache DAO.
 */
class TimetableRepository(
    val timetableApi: TimetableApi,
    val timetableCacheDao: TimetableCacheDao,
)
