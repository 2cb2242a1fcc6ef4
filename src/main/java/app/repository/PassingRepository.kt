package app.repository

import android.support.v4.media.session.b_2
import api.PassingApi
import dao.PassingDao
import network.json.Resource
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.util.AppColors

/** The passings of the current event: loaded from the API and kept in the local table. */
open class PassingRepository(
    private val passingApi: PassingApi,
    private val passingDao: PassingDao
) {
    suspend fun loadPassings(): Resource<List<LivePassing>> = b_2.h {
        passingApi.getPassings(AppColors.currentEventId()).also { passingDao.insert(it) }
    }

    suspend fun loadParticipantPassings(participantId: Long): Resource<List<LivePassing>> = b_2.h {
        passingApi.getParticipantPassings(AppColors.currentEventId(), participantId).also { passingDao.insert(it) }
    }
}
