package app.repository

import android.support.v4.media.session.b_2
import network.json.Resource
import nu.veldezo.event_core.data.model.Race

/** Fetches one race and stores it; a failed request leaves the stored race as it was. */
class RaceRefresh(private val repository: RaceRepository, private val raceId: Long) {

    suspend fun handleResource(): Resource<Race> = b_2.h {
        repository.raceApi.getRace(raceId).also { repository.raceDao.insert(listOf(it)) }
    }
}
