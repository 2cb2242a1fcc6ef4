package app.eventfilter

import androidx.lifecycle.ViewModel
import app.repository.EventFilterRepository

/** The saved event filters. Created by the DI graph (SwitchingProvider). */
class EventFilterListViewModel(
    val eventFilterRepository: EventFilterRepository,
) : ViewModel()
