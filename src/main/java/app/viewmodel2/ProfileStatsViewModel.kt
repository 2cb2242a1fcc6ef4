package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.ProfileRepository

/** The statistics of the profile. Created by the DI graph (SwitchingProvider). */
class ProfileStatsViewModel(
    val handle: SavedStateHandle,
    val profileRepository: ProfileRepository,
) : ViewModel()
