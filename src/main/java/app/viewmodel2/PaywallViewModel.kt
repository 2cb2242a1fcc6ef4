package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.ProfileRepository

/** The Plus paywall. Created by the DI graph (SwitchingProvider). */
class PaywallViewModel(
    val handle: SavedStateHandle,
    val profileRepository: ProfileRepository,
) : ViewModel()
