package app.repository

import android.support.v4.media.session.b_2
import api.EventApi
import dao.SponsorDao
import network.json.Resource
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.util.AppColors

/** The event's sponsors (partners): fetched for the current event and kept in the sponsor table. */
class SponsorRepository(
    val eventApi: EventApi,
    val sponsorDao: SponsorDao,
) {
    fun observeSponsors() = sponsorDao.observeSponsors()

    /** The stored list is replaced only after the fetch succeeded. */
    suspend fun refreshSponsors(eventId: Long = AppColors.currentEventId()): Resource<List<Sponsor>> = b_2.h {
        eventApi.getSponsors(eventId).also {
            sponsorDao.refresh()
            sponsorDao.insert(it)
        }
    }
}
