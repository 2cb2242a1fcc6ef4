package eventsearch

import androidx.lifecycle.ViewModel
import app.repository.EventFilterRepository
import app.repository.EventRepository
import profile.edit.ModuleAccessor

/** Searching the events. Created by the DI graph (SwitchingProvider). */
class EventSearchViewModel(
    val eventRepository: EventRepository,
    val eventFilterRepository: EventFilterRepository,
    val analytics: ModuleAccessor,
) : ViewModel()
