package app.event

import androidx.lifecycle.V_2
import androidx.lifecycle.p0_2
import app.global.GlobalState
import app.mapping.RepositoryMapper
import app.repository.EventRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.TimelineRepository
import app.streams.ViewModelFlow
import app.base.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

class EventViewModel(
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    eventRepository: EventRepository,
    timelineRepository: TimelineRepository,
) : BaseViewModel() {
    val timelineTrigger = V_2<Any?>()
    /**
     * timeline and raceState both hang off timelineTrigger and participants off timeline, so one
     * trigger value refreshes all three.
     */
    val timeline = p0_2.u(timelineTrigger, EventTransform(this, 0))
    val timelineInput = V_2<Any?>()
    /**
     * The same instance as timelineInput, so writes through either name reach both.
     */
    val timelineSource = timelineInput
    val eventInput = V_2<Any?>()
    val eventState = androidx.camera.core.c.f(eventInput)
    val pointsInput = V_2<Any?>()
    val pointsState = androidx.camera.core.c.f(pointsInput)
    val eventChannel = Channel<Any?>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()
    val participants = p0_2.u(timeline, EventTransform(this, 1))
    val eventDetails = p0_2.u(GlobalState.current, RepositoryMapper(23, eventRepository))
    val raceState = ViewModelFlow(p0_2.a(p0_2.u(timelineTrigger, EventTransform(this, 2))), this, 1)
    val progress = MappedFlow(p0_2.a(timelineRepository.observeTimeline()), 0)
    val sharedState = MutableSharedFlow<Any?>(0)
    val stateHolder = sharedState.asSharedFlow()
}
