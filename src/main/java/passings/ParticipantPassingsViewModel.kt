package passings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.ParticipantRepository
import app.repository.PassingRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import profile.edit.ModuleAccessor

/** The passings of one participant. Created by the DI graph (SwitchingProvider). */
class ParticipantPassingsViewModel(
    val handle: SavedStateHandle,
    val profileRepository: ProfileRepository,
    val participantRepository: ParticipantRepository,
    val analytics: ModuleAccessor,
    val passingRepository: PassingRepository,
    val raceRepository: RaceRepository,
) : ViewModel()
