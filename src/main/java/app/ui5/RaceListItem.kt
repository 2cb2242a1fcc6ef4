package app.ui5

import nu.veldezo.event_core.data.model.Race

/** A race in the race picker and whether it is the chosen one. */
data class RaceListItem(val race: Race, val selected: Boolean)
