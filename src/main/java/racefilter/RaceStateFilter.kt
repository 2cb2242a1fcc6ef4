package racefilter

import nu.veldezo.event_core.data.model.RaceState

/** A filter on race states; [onChanged] hears the states kept, null for all of them. */
class RaceStateFilter(val onChanged: (List<RaceState>?) -> Unit)
