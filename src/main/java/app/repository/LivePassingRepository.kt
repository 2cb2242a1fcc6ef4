package app.repository

import api.LiveApi
import api.PassingApi
import dao.LivePassingDao
import dao.PassingDao

/**
 * The live passings of the current event: loaded from the API into the local table and observed from
 * there; with the event's passings (the DI graph hands this one class to both kinds of callers).
 */
class LivePassingRepository(
    internal val liveApi: LiveApi,
    internal val livePassingDao: LivePassingDao,
    passingApi: PassingApi,
    passingDao: PassingDao,
) : PassingRepository(passingApi, passingDao) {
    fun observeLivePassingsByRace(raceId: Long) = livePassingDao.observeByRace(raceId)
}
