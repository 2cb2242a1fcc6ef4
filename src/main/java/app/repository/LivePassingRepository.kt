package app.repository

import api.LiveApi
import dao.LivePassingDao

/** The live passings of the current event: loaded from the API into the local table and observed from there. */
class LivePassingRepository(
    internal val liveApi: LiveApi,
    internal val livePassingDao: LivePassingDao
) {
    fun observeLivePassingsByRace(raceId: Long) = livePassingDao.observeByRace(raceId)
}
