package state

/** The hidden status: nothing to show (the participant is hidden or has finished). */
typealias HiddenStatus = tracking.PulsarIconPage

/** The live status, which turns stale as its last update ages. */
typealias StaleStatus = tracking.LiveTracking

/** Not started yet: the start time is shown. */
typealias ScheduledStatus = tracking.ScheduledStatus
