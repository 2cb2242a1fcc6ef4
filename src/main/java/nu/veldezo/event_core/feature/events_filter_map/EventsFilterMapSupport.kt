package nu.veldezo.event_core.feature.events_filter_map

import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import app.main.StartupViewModel
import app.model.EventFilter
import directions.EventDirections
import nu.veldezo.event_core.data.model.Event

/** The event filter the screens of the main activity share (kept in its saved state). */
val StartupViewModel.filters: LiveData<EventFilter?> get() = handle.getLiveData("filters")

/** Opens the detail sheet of a tapped event card. */
fun EventsFilterMapFragment.showEventDetail(event: Event) {
    findNavController().navigate(EventDirections(event.id))
}
