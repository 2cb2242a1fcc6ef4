package sponsor

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.repository.SponsorRepository
import nu.veldezo.event_core.data.model.Sponsor

/** The current event's sponsors: null until the first fetch ends, then the stored list. */
class SponsorListViewModel(
    private val sponsorRepository: SponsorRepository,
    val analytics: ViewAnalytics,
) : ViewModel() {

    val sponsors: LiveData<List<Sponsor>?> = liveData {
        emit(null)
        sponsorRepository.refreshSponsors()
        emitSource(sponsorRepository.observeSponsors().map<List<Sponsor>, List<Sponsor>?> { it })
    }
}

/** A screen's analytics: its view events go to its tracker. */
typealias ViewAnalytics = profile.edit.ModuleAccessor
