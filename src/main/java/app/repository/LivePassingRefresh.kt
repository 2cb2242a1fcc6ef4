package app.repository

import android.support.v4.media.session.b_2
import network.json.Resource
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.util.AppColors

/** Loads the live passings of the current event and stores them; a failed request leaves the stored ones as they were. */
class LivePassingRefresh(private val repository: LivePassingRepository) {

    suspend fun handleResource(): Resource<List<LivePassing>> = b_2.h {
        repository.liveApi.getLivePassings(AppColors.currentEventId()).also { repository.livePassingDao.insert(it) }
    }
}
