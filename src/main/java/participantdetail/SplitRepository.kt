package participantdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.repository.RaceRepository
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType

/** The split points of a race: its timing loops of the split type. */
class SplitRepository(private val raceRepository: RaceRepository) {
    fun observeSplits(raceId: Long): LiveData<List<TimingLoop>> =
        raceRepository.observeRace(raceId).map { race -> race?.timingLoops.orEmpty().filter { it.type == TimingLoopType.SPLIT } }
}
