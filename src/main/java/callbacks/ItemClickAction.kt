package callbacks

import nu.veldezo.event_core.data.model.Event

/** Called with the event whose row was tapped. */
typealias ItemClickAction = (Event) -> Unit
