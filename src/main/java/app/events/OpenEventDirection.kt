package app.events

/** Opening an event's detail sheet from a list or map: the event detail directions. */
typealias OpenEventDirection = app.directions.DetailDirections
