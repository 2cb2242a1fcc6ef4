package filter

import nu.veldezo.event_core.data.model.Sport

/** The choices made on the events filter sheet: a fresh state has none. */
data class FilterState(val sports: Set<Sport> = emptySet())
