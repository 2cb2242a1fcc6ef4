package follow

import androidx.lifecycle.ViewModel
import app.repository.EventRepository
import app.repository.ProfileRepository
import profile.edit.ModuleAccessor

/** Following a participant of the event. Created by the DI graph (SwitchingProvider). */
class ParticipantFollowViewModel(
    val eventRepository: EventRepository,
    val profileRepository: ProfileRepository,
    val analytics: ModuleAccessor,
) : ViewModel()
