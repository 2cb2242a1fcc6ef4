package profileupdate

import androidx.lifecycle.ViewModel
import app.repository.ProfileRepository

/** Updating the profile. Created by the DI graph (SwitchingProvider). */
class ProfileUpdateViewModel(
    val profileRepository: ProfileRepository,
) : ViewModel()
