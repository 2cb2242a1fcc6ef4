package app.repository

import android.support.v4.media.session.b_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import api.RaceApi
import dao.RaceDao
import dao.RaceInfoDao
import kotlinx.coroutines.flow.Flow
import network.json.Resource
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.util.AppColors

/**
 * Races of the current event, fetched from the race API and cached in the race table.
 */
class RaceRepository(
    val raceApi: RaceApi,
    val raceDao: RaceDao,
    @Suppress("unused") private val raceInfoDao: RaceInfoDao
) {

    /** The stored races of the current event, read again on every access. */
    val race: LiveData<List<Race>> get() = observeRaces()

    fun observeRaces(): LiveData<List<Race>> = raceDao.observeByEvent(AppColors.currentEventId())

    fun races(): Flow<List<Race>> = observeRaces().asFlow()

    fun observeRace(raceId: Long): LiveData<Race?> = raceDao.observe(raceId)

    /** Fetches the races of the current event; they are stored only when the request succeeds. */
    suspend fun fetchRace(): Resource<List<Race>> = b_2.h {
        raceApi.getRaces(AppColors.currentEventId()).also { raceDao.insert(it) }
    }

    suspend fun refreshRaces(): Resource<List<Race>> = fetchRace()

    suspend fun refreshRace(raceId: Long): Resource<Race> = RaceRefresh(this, raceId).handleResource()

    fun getLiveData(raceId: Long): LiveData<Race?> = observeRace(raceId)

    /** The race's points of interest; none when they can't be fetched. */
    fun getPoiCache(raceId: Long): LiveData<PoiCache?> = liveData { emit(b_2.s(b_2.h { raceApi.getPois(raceId) })) }
}
