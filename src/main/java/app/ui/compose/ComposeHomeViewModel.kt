package app.ui.compose

import androidx.lifecycle.ViewModel
import app.repository.EventRepository

/** The home screen. Created by the DI graph (SwitchingProvider). */
class ComposeHomeViewModel(
    val eventRepository: EventRepository,
) : ViewModel()
