package app.replay

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.ParticipantRepository
import app.repository.PassingRepository
import app.repository.RaceRepository
import app.utils.delay.DelayPolicy
import app.utils.timing.TimeSource

/** The race replay. Created by the DI graph (SwitchingProvider). */
class ReplayViewModel(
    val handle: SavedStateHandle,
    val participantRepository: ParticipantRepository,
    val passingRepository: PassingRepository,
    val raceRepository: RaceRepository,
    val delayPolicy: DelayPolicy,
    val timeSource: TimeSource,
) : ViewModel()
