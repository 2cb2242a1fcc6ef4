package ui

/** The status whose indicator stays lit instead of blinking: not started yet. */
typealias SteadyFlow = tracking.ScheduledStatus
