package model

import nu.veldezo.event_core.data.model.EventsOverview

/** The events overview's row of event lists. */
data class EventsOverviewItem(val overview: EventsOverview)
