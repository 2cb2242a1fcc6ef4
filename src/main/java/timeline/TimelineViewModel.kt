package timeline

import androidx.lifecycle.ViewModel
import app.repository.EventRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.TimelineRepository

/** The event's timeline. Created by the DI graph (SwitchingProvider). */
class TimelineViewModel(
    val profileRepository: ProfileRepository,
    val participantRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    val eventRepository: EventRepository,
    val timelineRepository: TimelineRepository,
) : ViewModel()
