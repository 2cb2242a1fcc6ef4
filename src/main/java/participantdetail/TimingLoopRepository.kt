package participantdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.repository.RaceRepository
import nu.veldezo.event_core.data.model.TimingLoop

/** The timing loops of a race, as stored with it. */
class TimingLoopRepository(private val raceRepository: RaceRepository) {
    fun observeLoops(raceId: Long): LiveData<List<TimingLoop>> = raceRepository.observeRace(raceId).map { it?.timingLoops.orEmpty() }
}
