package favorites

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.ParticipantRepository

/** The participants the user follows. Created by the DI graph (SwitchingProvider). */
class FavoritesViewModel(
    val handle: SavedStateHandle,
    val application: Application,
    val participantRepository: ParticipantRepository,
) : ViewModel()
