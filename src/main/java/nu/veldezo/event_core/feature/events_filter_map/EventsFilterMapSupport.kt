package nu.veldezo.event_core.feature.events_filter_map

import androidx.lifecycle.LiveData
import app.dashboard.DispatchingReference
import app.main.StartupViewModel
import app.model.EventFilter
import nu.veldezo.event_core.data.model.Event

/** The event filter the screens of the main activity share (kept in its saved state). */
val StartupViewModel.filters: LiveData<EventFilter?> get() = handle.getLiveData("filters")

/** Opens the detail sheet of a tapped event card (the fragment's function reference, case 22). */
fun EventsFilterMapFragment.showEventDetail(event: Event) {
    DispatchingReference(1, this, EventsFilterMapFragment::class.java, "showEventDetail",
        "showEventDetail(Lnu/veldezo/event_core/data/model/Event;)V", 0, 22).invoke(event)
}
