package followers

import androidx.lifecycle.ViewModel
import app.repository.ParticipantRepository

/** The followers of the user's participant. Created by the DI graph (SwitchingProvider). */
class FollowersViewModel(
    val followersRepository: ParticipantRepository,
) : ViewModel()
