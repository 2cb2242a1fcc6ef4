/*
 * Holds the selected event id and derives event, summary, following and route sources from it
 * through EventDetailSourceMapper with indexes 0, 1 and 2.
 */
package eventdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.p0_2

import app.event3.RaceReplayMapper
import app.repository.EventRepository
import app.repository.ParticipantRepository
import app.repository.RaceRepository

import app.base.BaseViewModel

import settings.RoleSelectionTracker

class EventDetailViewModel(
    val eventRepository: EventRepository,
    val participantsRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    val analyticsTracker: RoleSelectionTracker?,
) : BaseViewModel() {
    /**
     * Setting this value is the single input that drives every derived source below.
     */
    val selectedEventId = MutableLiveData<Long?>()

    val event: LiveData<Any?>
    val eventSummary: LiveData<Any?>
    val following: LiveData<Any?>

    /**
     * EventDetailCollector observes this source against the fragment's view lifecycle.
     */
    val route: LiveData<Any?>

    init {
        // event must be assigned before eventSummary, because the summary is built from it.
        event = p0_2.u(selectedEventId, EventDetailSourceMapper(this, 0))
        eventSummary = p0_2.g(p0_2.o(event, RaceReplayMapper(29)))
        following = p0_2.u(selectedEventId, EventDetailSourceMapper(this, 1))
        route = p0_2.u(selectedEventId, EventDetailSourceMapper(this, 2))
    }
}
