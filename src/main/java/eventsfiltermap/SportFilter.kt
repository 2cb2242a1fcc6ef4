package eventsfiltermap

import nu.veldezo.event_core.data.model.Sport

/** A sport the map's events can be filtered on, and whether it is switched on. */
data class SportFilter(val sport: Sport, val selected: Boolean)
