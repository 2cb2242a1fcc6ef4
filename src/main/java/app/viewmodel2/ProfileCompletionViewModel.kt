package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.ProfileRepository

/** Completing the profile. Created by the DI graph (SwitchingProvider). */
class ProfileCompletionViewModel(
    val handle: SavedStateHandle,
    val profileRepository: ProfileRepository,
) : ViewModel()
